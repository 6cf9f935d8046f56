/*
 * Bundles a case notice's base data with four media lists, keeping report-time pictures and videos
 * apart from those attached when the case is closed.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.request.report.Pictures;
import com.valdanix.xihu.pmms.api.dto.request.report.Videos;

import java.util.List;

import lombok.Data;

@Data
public class CaseNotice {
    /**
     * 基础数据
     */
   private CaseNoticeDataDTO data;

   /**
    * 图片
    */
   private List<Pictures> pictures;

   /**
    * 办结图片
    */
   private List<Pictures> endPictures;

   /**
    * 视频
    */
   private List<Videos> videos;

   /**
    * 办结视频
    */
   private List<Videos> endVideos;
}
