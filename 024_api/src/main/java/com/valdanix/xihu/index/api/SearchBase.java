/*
 * Carries paging and sorting input for a search: page size, page number and two arrays of column
 * names, one to sort ascending and one descending. Getters and setters store values with no
 * checks. The equals, hashCode and toString methods all read the two arrays by content through
 * java.util.Arrays, so two requests holding the same values match and print alike.
 */
package com.valdanix.xihu.index.api;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;

@ApiModel("搜索基础类")
public class SearchBase implements Serializable {

    @ApiModelProperty("每页显示条数，默认 10")
    private long size = 10;

    @ApiModelProperty("当前页 默认1")
    private long current = 1;

    @ApiModelProperty(value = "SQL 排序 ASC 数组")
    private String[] ascs;

    @ApiModelProperty(value = "SQL 排序 DESC 数组")
    private String[] descs;

    public long getSize() {
        return this.size;
    }

    public long getCurrent() {
        return this.current;
    }

    public String[] getAscs() {
        return this.ascs;
    }

    public String[] getDescs() {
        return this.descs;
    }

    public void setSize(final long size) {
        this.size = size;
    }

    public void setCurrent(final long current) {
        this.current = current;
    }

    public void setAscs(final String[] ascs) {
        this.ascs = ascs;
    }

    public void setDescs(final String[] descs) {
        this.descs = descs;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SearchBase)) {
            return false;
        } else {
            SearchBase other = (SearchBase)o;
            // This reverse check lets a subclass that overrides canEqual refuse to match a plain
            // SearchBase. That keeps a.equals(b) and b.equals(a) in agreement.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getSize() != other.getSize()) {
                return false;
            } else if (this.getCurrent() != other.getCurrent()) {
                return false;
            } else if (!Arrays.deepEquals(this.getAscs(), other.getAscs())) {
                return false;
            } else {
                return Arrays.deepEquals(this.getDescs(), other.getDescs());
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SearchBase;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        long $size = this.getSize();
        // Folds the long into an int by XOR of its high and low 32 bits. With the defaults
        // size=10, current=1 and both arrays null, result goes 69, then 4072, then 240248, then
        // 14174632.
        result = result * PRIME + (int)($size >>> 32 ^ $size);
        long $current = this.getCurrent();
        result = result * PRIME + (int)($current >>> 32 ^ $current);
        result = result * PRIME + Arrays.deepHashCode(this.getAscs());
        result = result * PRIME + Arrays.deepHashCode(this.getDescs());
        return result;
    }

    @Override
    public String toString() {
        return "SearchBase(size=" + this.getSize() + ", current=" + this.getCurrent() + ", ascs=" + Arrays.deepToString(this.getAscs()) + ", descs=" + Arrays.deepToString(this.getDescs()) + ")";
    }
}
