package com.valdanix.xihu.basicinfo.helper;

/**
 * Builds a path string step by step: path appends a code, and a separator call on the returned
 * PathType appends "::id/" or "/". A limit of 5 counts the separator steps, after which appends
 * are silently skipped. For example, path("a").table(7L).finish() gives "a::7/". Each instance
 * holds its own mutable builder.
 */
public class PicPathUtil {

    public static final String SLASH = "/";

    public static final String COLON = "::";

    private int limit = 5;

    private PathType type = new PathType();

    private StringBuilder builder = new StringBuilder();

    /**
     * Once five separator steps have used up the limit, the code is no longer appended, but the
     * same PathType is still returned so the chain keeps going.
     */
    public PathType path(String code){
        if(limit > 0) {
            builder.append(code);
        }
        return type;
    }

    public String finish(){
        return builder.toString();
    }

    /**
     * Inner class, so every call writes to the enclosing builder and limit and returns the same
     * outer instance for further chaining.
     */
    public class PathType {
        public PicPathUtil table(Long id){
            if(limit > 0) {
                builder.append(COLON).append(id).append(SLASH);
            }
            limit--;
            return PicPathUtil.this;
        }
        public PicPathUtil field(){
            if(limit > 0) {
                builder.append(SLASH);
            }
            limit--;
            return PicPathUtil.this;
        }
        public PicPathUtil abst(){
            if(limit > 0) {
                builder.append(SLASH);
            }
            limit--;
            return PicPathUtil.this;
        }
        /**
         * Appends nothing and leaves the limit unchanged.
         */
        public PicPathUtil custom(){
            return PicPathUtil.this;
        }
    }

}
