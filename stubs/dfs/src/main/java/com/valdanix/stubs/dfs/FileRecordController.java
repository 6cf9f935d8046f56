/*
 * Stand-in for the dfs file service's endpoints (every member of 001_ui's IFileRecordFeignClient,
 * paths /dfs/file/*) and for its download host (GET <seaWeedfsMasterUrl><fid>[.suffix]).
 * Files are kept on disk in dfs.store-dir, their records in records.json beside them.
 */
package com.valdanix.stubs.dfs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.api.PageDto;
import com.valdanix.dto.Result;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import javax.servlet.http.HttpServletRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RestController
public class FileRecordController {

    /** A stored record: the client's fields plus owner, kind and logical-delete mark. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class StoredRecord extends FileRecordDto {
        private String userId;
        private boolean directory;
        private boolean deleted;
    }

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final File storeDir;
    private final File recordsFile;
    private final String publicUrl;
    private final Map<String, StoredRecord> records;

    public FileRecordController(@Value("${dfs.store-dir}") String storeDir,
                                @Value("${dfs.public-url}") String publicUrl) throws IOException {
        this.storeDir = new File(storeDir);
        this.storeDir.mkdirs();
        this.recordsFile = new File(this.storeDir, "records.json");
        this.publicUrl = publicUrl;
        this.records = recordsFile.exists()
                ? objectMapper.readValue(recordsFile, new TypeReference<LinkedHashMap<String, StoredRecord>>() { })
                : new LinkedHashMap<>();
    }

    @PostMapping("/dfs/file/directory")
    public synchronized Result<String> createDirectory(@RequestParam(required = false) String userId,
                                                       @RequestParam String curPath,
                                                       @RequestParam(required = false) String description) throws IOException {
        String path = StringUtils.trimTrailingCharacter(curPath, '/');
        int cut = path.lastIndexOf('/');
        StoredRecord record = newRecord(userId, cut > 0 ? path.substring(0, cut) : "/", path.substring(cut + 1), description);
        record.setDirectory(true);
        record.setFileSize(0L);
        save();
        return ok(record.getId());
    }

    @PostMapping("/dfs/file/upload")
    public synchronized Result<FileRecordDto> upload(@RequestParam(required = false) String userId,
                                                     @RequestParam String curPath,
                                                     @RequestParam MultipartFile multipartFile,
                                                     @RequestParam(required = false) String description) throws IOException {
        String fid = UUID.randomUUID().toString().replace("-", "");
        multipartFile.transferTo(new File(storeDir, fid).getAbsoluteFile());
        StoredRecord record = newRecord(userId, curPath, multipartFile.getOriginalFilename(), description);
        record.setFid(fid);
        record.setFileSize(multipartFile.getSize());
        save();
        return ok(copy(record));
    }

    @PostMapping("/dfs/file/save")
    public synchronized Result<FileRecordDto> save(@RequestParam(required = false) String userId,
                                                   @RequestParam String fid,
                                                   @RequestParam String curPath,
                                                   @RequestParam String filename,
                                                   @RequestParam Long filesize,
                                                   @RequestParam(required = false) String description) throws IOException {
        StoredRecord record = newRecord(userId, curPath, filename, description);
        record.setFid(fid);
        record.setFileSize(filesize);
        save();
        return ok(copy(record));
    }

    @PostMapping("/dfs/file/update")
    public synchronized Result<Object> update(@RequestParam String id,
                                              @RequestParam(required = false) String userId,
                                              @RequestParam String curPath,
                                              @RequestParam String filename,
                                              @RequestParam(required = false) String description) throws IOException {
        StoredRecord record = records.get(id);
        if (record == null || record.isDeleted()) {
            return fail("文件不存在: " + id);
        }
        record.setCurPath(curPath);
        record.setFileName(filename);
        record.setSuffix(StringUtils.getFilenameExtension(filename));
        if (description != null) {
            record.setDescription(description);
        }
        record.setLastUpdateTime(new Date());
        save();
        return ok(null);
    }

    @DeleteMapping("/dfs/file/logicaldelete")
    public synchronized Result<Object> logicalDelete(@RequestBody List<String> ids) throws IOException {
        ids.stream().map(records::get).filter(Objects::nonNull).forEach(r -> r.setDeleted(true));
        save();
        return ok(null);
    }

    @DeleteMapping("/dfs/file/physicaldelete")
    public synchronized Result<String> physicalDelete(@RequestBody List<String> ids) throws IOException {
        for (String id : ids) {
            StoredRecord record = records.remove(id);
            if (record != null && record.getFid() != null
                    && records.values().stream().noneMatch(r -> record.getFid().equals(r.getFid()))) {
                new File(storeDir, record.getFid()).delete();
            }
        }
        save();
        return ok(null);
    }

    @GetMapping("/dfs/file/detail")
    public synchronized Result<FileRecordDto> detail(@RequestParam String id) {
        StoredRecord record = records.get(id);
        return record == null || record.isDeleted() ? fail("文件不存在: " + id) : ok(copy(record));
    }

    @PostMapping("/dfs/file/details")
    public synchronized Result<List<FileRecordDto>> details(@RequestBody List<String> ids) {
        return ok(ids.stream().distinct().map(records::get)
                .filter(r -> r != null && !r.isDeleted()).map(this::copy).collect(Collectors.toList()));
    }

    @GetMapping("/dfs/file/list")
    public synchronized Result<List<FileRecordDto>> list(@RequestParam(required = false) String userId,
                                                         @RequestParam(required = false) String superPath,
                                                         @RequestParam(required = false) String fileName,
                                                         @RequestParam(required = false) String suffix) {
        return ok(find(userId, superPath, fileName, suffix).map(this::copy).collect(Collectors.toList()));
    }

    /** Page numbers start at 0; sort is "property[,asc|desc]" on a record property. */
    @GetMapping("/dfs/file/page")
    public synchronized Result<PageDto<FileRecordDto>> page(@RequestParam(required = false) String userId,
                                                            @RequestParam(required = false) String curPath,
                                                            @RequestParam(required = false) String fileName,
                                                            @RequestParam(required = false) String suffix,
                                                            @RequestParam(defaultValue = "0") int page,
                                                            @RequestParam(defaultValue = "10") int size,
                                                            @RequestParam(required = false) String sort) {
        List<StoredRecord> found = find(userId, curPath, fileName, suffix).collect(Collectors.toList());
        if (StringUtils.hasText(sort)) {
            String[] parts = sort.split(",");
            Comparator<StoredRecord> comparator = Comparator.comparing(
                    r -> (Comparable) new BeanWrapperImpl(r).getPropertyValue(parts[0].trim()),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(parts.length > 1 && "desc".equalsIgnoreCase(parts[1].trim()) ? comparator.reversed() : comparator);
        }
        PageDto<FileRecordDto> result = new PageDto<>();
        result.setTotalElements(found.size());
        result.setContent(found.stream().skip((long) Math.max(page, 0) * Math.max(size, 1)).limit(Math.max(size, 1))
                .map(this::copy).collect(Collectors.toList()));
        return ok(result);
    }

    /**
     * The download host: GET <dfs.public-url><fid>, also with "/" before the fid or "." + suffix after it;
     * the record id in place of the fid works too (epms fetches its Word pictures by record id).
     */
    @GetMapping("/**")
    public synchronized ResponseEntity<Resource> download(HttpServletRequest request) {
        String key = StringUtils.stripFilenameExtension(request.getRequestURI().replaceFirst("^/+", ""));
        StoredRecord record = records.values().stream()
                .filter(r -> key.equals(r.getFid()) || key.equals(r.getId())).findFirst().orElse(null);
        String fid = record == null ? key : record.getFid();
        File file = new File(storeDir, fid);
        if (record == null || fid.contains("/") || fid.contains("..") || !file.isFile()) {
            return ResponseEntity.notFound().build();
        }
        String name = record.getFileName() == null ? fid : record.getFileName();
        return ResponseEntity.ok()
                .contentType(MediaTypeFactory.getMediaType(name).orElse(MediaType.APPLICATION_OCTET_STREAM))
                .header(HttpHeaders.CONTENT_DISPOSITION,
                        ContentDisposition.inline().filename(name, StandardCharsets.UTF_8).build().toString())
                .body(new FileSystemResource(file));
    }

    private Stream<StoredRecord> find(String userId, String path, String fileName, String suffix) {
        return records.values().stream().filter(r -> !r.isDeleted())
                .filter(r -> userId == null || userId.equals(r.getUserId()))
                .filter(r -> path == null || path.equals(r.getCurPath()))
                .filter(r -> fileName == null || (r.getFileName() != null && r.getFileName().contains(fileName)))
                .filter(r -> suffix == null || suffix.equalsIgnoreCase(r.getSuffix()));
    }

    private StoredRecord newRecord(String userId, String curPath, String fileName, String description) {
        StoredRecord record = new StoredRecord();
        record.setId(UUID.randomUUID().toString().replace("-", ""));
        record.setUserId(userId);
        record.setCurPath(curPath);
        record.setFileName(fileName);
        record.setSuffix(StringUtils.getFilenameExtension(fileName));
        record.setDescription(description);
        record.setSeaWeedfsMasterUrl(publicUrl);
        record.setCreateTime(new Date());
        record.setLastUpdateTime(record.getCreateTime());
        records.put(record.getId(), record);
        return record;
    }

    private FileRecordDto copy(StoredRecord record) {
        FileRecordDto dto = new FileRecordDto();
        BeanUtils.copyProperties(record, dto);
        return dto;
    }

    private void save() throws IOException {
        objectMapper.writeValue(recordsFile, records);
    }

    private static <T> Result<T> ok(T value) {
        return new Result<>(0, value, null);
    }

    private static <T> Result<T> fail(String err) {
        return new Result<>(1, null, err);
    }
}
