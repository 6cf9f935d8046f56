package com.valdanix.xihu.basicinfo.common.enums;

public enum StandardEnum {
    /**
     * 标准枚举
     */
    ONE(1L,"Ⅰ"),TWO(2L,"Ⅱ"),THREE(3L,"Ⅲ"),
    FOUR(4L,"Ⅳ"),
    FIVE(5L,"Ⅴ"), SIX(6L,"劣Ⅴ");
    private Long type;
    private String value;
    StandardEnum(Long type,String value){
        this.type = type;
        this.value = value;
    }

    /**
     * Exact, case-sensitive match on the label; returns null when nothing matches, including a
     * null argument.
     */
    public static Long getStandardId(String value){
        Long standardId = null;
        StandardEnum[] standardEnums = StandardEnum.values();
        for (StandardEnum standardEnum:standardEnums){
            if(standardEnum.getValue().equals(value)){
                standardId = standardEnum.getType();
                break;
            }
        }
        return standardId;
    }

    /**
     * Reverse of getStandardId: ids outside 1 to 6, or null, give null.
     */
    public static String getStandardValue(Long id){
        String standardValue = null;
        StandardEnum[] standardEnums = StandardEnum.values();
        for (StandardEnum standardEnum:standardEnums){
            if(standardEnum.getType().equals(id)){
                standardValue = standardEnum.getValue();
                break;
            }
        }
        return standardValue;
    }

    public Long getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
