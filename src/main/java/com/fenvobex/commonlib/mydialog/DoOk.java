package com.fenvobex.commonlib.mydialog;

/** Called when MyDialog's right button is pressed. */
public interface DoOk {
    void doOk();
}
