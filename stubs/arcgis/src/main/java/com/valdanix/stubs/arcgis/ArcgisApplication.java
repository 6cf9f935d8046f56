/*
 * Stand-in for the ArcGIS server whose feature service the GeoHelpers (003, 005, 014, 022, 028),
 * 014 LicProjectServiceImpl and 005 ArcgisTokenHelper call at arcgis.url / arcgis.server.
 */
package com.valdanix.stubs.arcgis;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ArcgisApplication {

    public static void main(String[] args) {
        SpringApplication.run(ArcgisApplication.class, args);
    }
}
