/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.evratec;

public interface OnCompleteListener {
    void onComplete();
}
