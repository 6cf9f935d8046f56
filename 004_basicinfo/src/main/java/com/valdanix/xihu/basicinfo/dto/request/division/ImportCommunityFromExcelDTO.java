/*
 * Holds one row of community data read from Excel: name, location, Double area, and latitude and
 * longitude as strings.
 */
package com.valdanix.xihu.basicinfo.dto.request.division;

import lombok.Data;

@Data
public class ImportCommunityFromExcelDTO {

    private String name;

    private String location;

    private Double area;

    private String latitude;

    private String longitude;

}
