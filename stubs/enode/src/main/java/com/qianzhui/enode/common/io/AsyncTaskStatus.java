package com.qianzhui.enode.common.io;

/** Stand-in for ENode's AsyncTaskStatus. */
public enum AsyncTaskStatus {
    Success, IOException
}
