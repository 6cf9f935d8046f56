package com.valdanix.stubs.preview;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

/**
 * Stand-in for the online file-preview server. basicinfo's FileController hands out links
 * onlinePreview.url + onlinePreview.path + Base64(file URL); this server takes the url parameter, drops that
 * path, decodes the rest back to the file URL and shows the file. A file on this machine (localhost, 127.0.0.1)
 * is fetched and returned with its own type; any other address only gets a page naming it, so no traffic
 * leaves the machine.
 */
@SpringBootApplication
@RestController
public class OnlinePreviewStub {

    @Value("${onlinePreview.path}")
    private String previewPath;

    public static void main(String[] args) {
        SpringApplication.run(OnlinePreviewStub.class, args);
    }

    @GetMapping("/onlinePreview")
    public ResponseEntity<byte[]> preview(@RequestParam String url) throws Exception {
        String encoded = (url.startsWith(previewPath) ? url.substring(previewPath.length()) : url).replace(' ', '+');
        URI file;
        try {
            file = URI.create(new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return ResponseEntity.badRequest().contentType(MediaType.TEXT_PLAIN)
                    .body(("not a preview link: " + url).getBytes(StandardCharsets.UTF_8));
        }
        if ("localhost".equals(file.getHost()) || "127.0.0.1".equals(file.getHost())) {
            HttpURLConnection connection = (HttpURLConnection) file.toURL().openConnection();
            String type = connection.getContentType() == null ? MediaType.APPLICATION_OCTET_STREAM_VALUE : connection.getContentType();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return ResponseEntity.status(connection.getResponseCode()).contentType(MediaType.parseMediaType(type))
                        .body(in == null ? new byte[0] : in.readAllBytes());
            }
        }
        String page = "<html><body><p>" + HtmlUtils.htmlEscape(file.toString()) + "</p></body></html>";
        return ResponseEntity.ok().contentType(MediaType.TEXT_HTML).body(page.getBytes(StandardCharsets.UTF_8));
    }
}
