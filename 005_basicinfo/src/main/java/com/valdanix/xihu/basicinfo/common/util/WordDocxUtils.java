/*
 * Builds a .docx by copying a template docx zip from the classpath entry by entry, swapping in two
 * rendered XML files and appending pictures, and streams the result to an HTTP response. Rendering
 * replaces each ${path} in a classpath XML file with the XML-escaped value found under that path
 * in the data map, or with nothing if the value is absent. Closing the zip at the end also closes
 * the response's output stream.
 */
package com.valdanix.xihu.basicinfo.common.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.XmlUtil;
import cn.hutool.http.HttpUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.core.io.ClassPathResource;

/**
 * Word(docx) 模板填充：模板 docx 的 word/document.xml 与 word/_rels/document.xml.rels 换成 classpath 上的
 * XML 模板，其中 ${a.b} 取 Map 中的值；picList 中的图片（name、code 输入流）放入 word/media/
 */
@Slf4j
public class WordDocxUtils {

    /**
     * Captures the dotted path inside ${...}; for example, "${river.name}" captures "river.name".
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([\\w.]+)}");

    /**
     * 下载文件内容；失败时返回 null
     */
    public static byte[] downloadPic(String url) {
        // Any failure, such as a bad URL or a network error, is logged and turned into null, so
        // callers must check the result.
        try {
            return HttpUtil.downloadBytes(url);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 以 docx 流在线输出
     */
    public static void transferWord(HttpServletResponse response, Map<String, Object> data, String template,
                                    String relsTemplate, String documentTemplate) throws Exception {
        response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        write(response.getOutputStream(), data, template, relsTemplate, documentTemplate);
    }

    /**
     * 以附件 fileName.docx 下载
     */
    public static void downloadWord(HttpServletResponse response, Map<String, Object> data, String fileName,
                                    String template, String relsTemplate, String documentTemplate) throws Exception {
        response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()) + ".docx");
        write(response.getOutputStream(), data, template, relsTemplate, documentTemplate);
    }

    private static void write(OutputStream out, Map<String, Object> data, String template, String relsTemplate,
                              String documentTemplate) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ClassPathResource(template).getInputStream());
             ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // A fresh entry that carries only the name lets the sizes and checksum be
                // recomputed for the new content.
                zip.putNextEntry(new ZipEntry(entry.getName()));
                if ("word/document.xml".equals(entry.getName())) {
                    // The template's own bytes for this entry are never read; the next
                    // getNextEntry call skips past them.
                    zip.write(render(documentTemplate, data));
                } else if ("word/_rels/document.xml.rels".equals(entry.getName())) {
                    zip.write(render(relsTemplate, data));
                } else {
                    IoUtil.copy(in, zip);
                }
                zip.closeEntry();
            }
            // picList is optional. When present, each element must be a Map with a "name" for the
            // file under word/media/ and a "code" InputStream, or the casts throw. A name that
            // matches an existing entry fails with a duplicate-entry ZipException.
            Object pics = data.get("picList");
            if (pics instanceof List) {
                for (Object o : (List<?>) pics) {
                    Map<?, ?> pic = (Map<?, ?>) o;
                    zip.putNextEntry(new ZipEntry("word/media/" + pic.get("name")));
                    IoUtil.copy((InputStream) pic.get("code"), zip);
                    zip.closeEntry();
                }
            }
        }
    }

    private static byte[] render(String xmlTemplate, Map<String, Object> data) throws Exception {
        String xml = IoUtil.read(new ClassPathResource(xmlTemplate).getInputStream(), StandardCharsets.UTF_8);
        Matcher m = PLACEHOLDER.matcher(xml);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // BeanUtil.getProperty walks the dotted path through nested maps or beans;
            // "report.title" reads data.get("report") and then its title.
            Object v = BeanUtil.getProperty(data, m.group(1));
            // Escaping turns "A&B" into "A&amp;B" so the XML stays well-formed; quoteReplacement
            // stops '$' and '\' in values from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "" : XmlUtil.escape(String.valueOf(v))));
        }
        m.appendTail(sb);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
