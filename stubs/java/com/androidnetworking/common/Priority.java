// Stand-in for the networking library's request priority: only the value the app passes.
// The replacement hands every request to OkHttp, which has no priorities, so it is recorded only.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
