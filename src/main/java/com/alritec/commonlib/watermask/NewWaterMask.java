/*
 * Plain data holder with only getters, no setters and no logic, so it is filled from outside.
 * Objects left out of the JSON stay null and flags stay false.
 */
package com.alritec.commonlib.watermask;

import java.util.List;

/**
 * The setWaterMask JSON: the routes it applies to (influence), the document watermark
 * (fileBookImag: type "1" image, else text) and the video watermark (image, barrage, marquee).
 * Opacities are numbers 0 to 100 given as strings.
 */
public class NewWaterMask {

    /**
     * Null when the JSON has no routes, so check it before iterating.
     */
    private List<String> influence;
    private FileBookImag fileBookImag;
    private Video video;

    public List<String> getInfluence() {
        return influence;
    }

    public FileBookImag getFileBookImag() {
        return fileBookImag;
    }

    public Video getVideo() {
        return video;
    }

    public static class FileBookImag {
        /**
         * open switches the document watermark on; type chooses between the file image and the
         * text, and each has its own opacity.
         */
        private boolean open;
        private String type;
        /**
         * Opacities are strings such as "60" that must be parsed to a 0 to 100 number. opacityImg
         * goes with file and opacityText with text.
         */
        private String opacityImg;
        private String opacityText;
        private String text;
        private String file;

        public boolean isOpen() {
            return open;
        }

        public String getType() {
            return type;
        }

        public String getOpacityImg() {
            return opacityImg;
        }

        public String getOpacityText() {
            return opacityText;
        }

        public String getText() {
            return text;
        }

        public String getFile() {
            return file;
        }
    }

    public static class Video {
        /**
         * open switches the video watermark as a whole; each of the three parts below also carries
         * its own select flag.
         */
        private boolean open;
        private ImageWatermark imageWatermark;
        private TextItem barrage;
        private TextItem horseRaceLamp;

        public boolean isOpen() {
            return open;
        }

        public ImageWatermark getImageWatermark() {
            return imageWatermark;
        }

        public TextItem getBarrage() {
            return barrage;
        }

        public TextItem getHorseRaceLamp() {
            return horseRaceLamp;
        }
    }

    public static class ImageWatermark {
        /**
         * select marks the image watermark as chosen; its opacity is a 0 to 100 string like the
         * others.
         */
        private boolean select;
        private String opacity;
        private String file;

        public boolean isSelect() {
            return select;
        }

        public String getOpacity() {
            return opacity;
        }

        public String getFile() {
            return file;
        }
    }

    /** The barrage (danmu) or marquee text and whether it is chosen. */
    public static class TextItem {
        private String text;
        private boolean select;

        public String getText() {
            return text;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
