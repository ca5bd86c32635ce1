/*
 * Callback interface whose one method receives a single String value.
 */
package com.evratec;

public interface OnTextResultListener {
    void onResult(String result);
}
