package com.qianzhui.enode.infrastructure;

/** Stand-in for ENode's IApplicationMessage (type argument of a topic provider only). */
public interface IApplicationMessage {
}
