/*
 * Lombok @Data holder for one form header: a label, type and parameter name, remote lookup
 * settings, and fixed options.
 */
package com.valdanix.xihu.pmms.api.dto.response.form;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class FormHeader {
    private String label;
    private String type;
    private String paramName;
    private String remoteUrl;
    private String remoteValue;
    private String remoteLabel;
    /**
     * Each option is a map from string keys to string values.
     */
    private List<Map<String,String>> options;
}
