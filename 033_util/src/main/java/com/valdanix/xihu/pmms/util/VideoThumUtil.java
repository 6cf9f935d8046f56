package com.valdanix.xihu.pmms.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.Java2DFrameConverter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds a JPEG thumbnail from one frame of a video using JavaCV.
 */
public class VideoThumUtil {
    private static final Logger logger = LoggerFactory.getLogger(VideoThumUtil.class);

    /**
     * 生成视频缩略图
     *
     * @param videoInputStream 视频文件输入流
     * @param outputStream     缩略图输出流
     */
    public static  void fetchThum(InputStream videoInputStream, OutputStream outputStream) {
        long start = System.currentTimeMillis();
        try (FFmpegFrameGrabber ff = new FFmpegFrameGrabber(videoInputStream)) {
            ff.start();
            ImageIO.write(grabThum(ff), "jpg", outputStream);
            Long useTime = System.currentTimeMillis() - start;
            logger.info("生成缩略图用时：" + useTime);
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
        }
    }

    // 生成视频缩略图
    public static File fetchThum(InputStream videoInputStream, String framefileName) throws Exception {
        long start = System.currentTimeMillis();
        File targetFile = new File(framefileName);
        try (FFmpegFrameGrabber ff = new FFmpegFrameGrabber(videoInputStream)) {
            ff.start();
            ImageIO.write(grabThum(ff), "jpg", targetFile);
            ff.stop();
        }
        Long useTime = System.currentTimeMillis() - start;
        logger.info("生成缩略图：" + targetFile + " 用时：" + useTime);
        return targetFile;
    }

    public static void fetchThum(String videofile, String framefile) throws Exception {
        long start = System.currentTimeMillis();
        File targetFile = new File(framefile);
        try (FFmpegFrameGrabber ff = new FFmpegFrameGrabber(videofile)) {
            ff.start();
            ImageIO.write(grabThum(ff), "jpg", targetFile);
            ff.stop();
            System.out.println(System.currentTimeMillis() - start);
        }
    }

    /**
     * Frames up to index 20 are always passed over, and the first later frame with image data is
     * used. In a shorter video, it is the last grabbed frame with image data. The grabber reuses one
     * frame and clears it on the grab that finds no more, so that image is copied as it is met.
     */
    private static BufferedImage grabThum(FFmpegFrameGrabber ff) throws Exception {
        int length = ff.getLengthInFrames();
        BufferedImage image = null;
        for (int i = 0; i < length; i++) {
            Frame f = ff.grabImage();
            if (f == null) {
                break;
            }
            if (f.image != null) {
                image = FrameToBufferedImage(f);
                if (i > 20) {
                    break;
                }
            }
        }
        return image;
    }

    /**
     * Creates a new converter on every call, so no converter state is shared between calls or
     * threads.
     */
    public static BufferedImage FrameToBufferedImage(Frame frame) {
        //创建BufferedImage对象
        Java2DFrameConverter converter = new Java2DFrameConverter();
        return converter.getBufferedImage(frame);
    }

}
