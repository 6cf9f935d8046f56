/*
 * Maps contact categories to integer codes and Chinese labels, with static lookups in both
 * directions that scan every constant in turn.
 */
package com.valdanix.xihu.asiangames.enums;

import org.apache.commons.lang3.StringUtils;

public enum InvContactsTypeEnum {
	PROJECT_BUILD(1, "工程建设"),
    EMERGENCY_SUPPORT(2, "应急保障"),
	MANAGEMENT(3, "长效管理"),
	OTHER(4, "其他");

	private Integer code;
	private String desc;



	private InvContactsTypeEnum(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Returns null when desc is null, empty or matches no label; the match is exact and
	 * case-sensitive.
	 */
	public static Integer getCodeByDesc(String desc) {
		if (!StringUtils.isEmpty(desc)) {
			for (InvContactsTypeEnum be : InvContactsTypeEnum.values()) {
				if (be.getDesc().equals(desc)) {
					return be.getCode();
				}
			}
		}
		return null;
	}

	/**
	 * Returns null for a null or unknown code; codes are compared with equals, so boxed values
	 * outside the Integer cache still match.
	 */
	public static String getDescByCode (Integer code) {
		if(code != null) {
			for(InvContactsTypeEnum be : InvContactsTypeEnum.values()) {
				if(be.getCode().equals(code)) {
					return be.getDesc();
				}
			}
		}
		return null;

	}

	public String getDesc() {
		return desc;
	}
	public Integer getCode(){
		return code;
	}
}
