package com.starmicronics.starmgsio;

abstract class ProgressHandler {

    abstract void onProgress(int progress);
}
