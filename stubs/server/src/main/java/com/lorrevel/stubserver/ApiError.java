// Stands in for the app's HTTP backend (taoyi): a result code other than 200, answered as HttpResult {code, msg, data:null}.
package com.lorrevel.stubserver;

final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Validation errors (wrong password or code, not found, no permission, ...) all answer 500. */
    ApiError(String msg) {
        this(500, msg);
    }
}
