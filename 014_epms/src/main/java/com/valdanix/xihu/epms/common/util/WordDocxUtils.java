/*
 * Streams a filled Word document to an HTTP response. downloadWord only adds the attachment header
 * and hands off to transferWord. transferWord writes the zip in three passes: first the template
 * entries it does not replace, then the three rendered parts, then the pictures. Every template is
 * read through the one static FreeMarker Configuration. downloadPic is a separate helper that
 * fetches bytes by URL.
 */
package com.valdanix.xihu.epms.common.util;

import cn.hutool.core.io.IoUtil;
import cn.hutool.http.HttpUtil;

import freemarker.template.Configuration;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

/**
 * Word(docx) 模板填充：classpath template/ 下的 docx 为底，其 word/_rels/document.xml.rels、word/document.xml、
 * [Content_Types].xml 换成同目录下按数据渲染的 FreeMarker XML 模板；picList 中的图片（name、code 输入流）放入 word/media/
 */
@Slf4j
public class WordDocxUtils {

    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_31);

    static {
        // Names passed to getTemplate are resolved under /template on the classpath, which is the
        // same folder the base docx is read from.
        CONFIGURATION.setClassForTemplateLoading(WordDocxUtils.class, "/template");
        CONFIGURATION.setDefaultEncoding(StandardCharsets.UTF_8.name());
        // 空值输出为空串
        CONFIGURATION.setClassicCompatible(true);
    }

    /**
     * 下载文件内容；失败时返回 null
     */
    public static byte[] downloadPic(String url) {
        // Any download failure is logged and returned as null, so callers must check for null.
        try {
            return HttpUtil.downloadBytes(url);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 以附件 fileName.docx 下载
     */
    public static void downloadWord(HttpServletResponse response, Map<String, Object> data, String fileName, String template,
                                    String relsTemplate, String documentTemplate, String contentTypesTemplate) throws Exception {
        // The header has to be set before transferWord starts writing the body.
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()) + ".docx");
        transferWord(response, data, template, relsTemplate, documentTemplate, contentTypesTemplate);
    }

    /**
     * 以 docx 数据流输出
     */
    public static void transferWord(HttpServletResponse response, Map<String, Object> data, String template,
                                    String relsTemplate, String documentTemplate, String contentTypesTemplate) throws Exception {
        response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // The two lists are matched by position, so the i-th template renders the i-th part, and
        // their orders must stay aligned.
        List<String> parts = Arrays.asList("word/_rels/document.xml.rels", "word/document.xml", "[Content_Types].xml");
        List<String> templates = Arrays.asList(relsTemplate, documentTemplate, contentTypesTemplate);
        OutputStream out = response.getOutputStream();
        try (ZipInputStream in = new ZipInputStream(WordDocxUtils.class.getResourceAsStream("/template/" + template));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            // One writer serves every rendered part. It is flushed after each template so the
            // buffered text lands in the current entry before closeEntry.
            Writer writer = new OutputStreamWriter(zip, StandardCharsets.UTF_8);
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Parts that are rendered later are skipped here, because ZipOutputStream rejects
                // a duplicate entry name.
                if (!parts.contains(entry.getName())) {
                    zip.putNextEntry(new ZipEntry(entry.getName()));
                    IoUtil.copy(in, zip);
                    zip.closeEntry();
                }
            }
            for (int i = 0; i < parts.size(); i++) {
                zip.putNextEntry(new ZipEntry(parts.get(i)));
                CONFIGURATION.getTemplate(templates.get(i)).process(data, writer);
                writer.flush();
                zip.closeEntry();
            }
            // picList is optional, and any value that is not a List is ignored. Each element must
            // be a Map whose name becomes the file under word/media/ and whose code is the
            // InputStream copied into it.
            Object pics = data.get("picList");
            if (pics instanceof List) {
                for (Object pic : (List<?>) pics) {
                    zip.putNextEntry(new ZipEntry("word/media/" + ((Map<?, ?>) pic).get("name")));
                    IoUtil.copy((InputStream) ((Map<?, ?>) pic).get("code"), zip);
                    zip.closeEntry();
                }
            }
        }
    }
}
