package com.starmicronics.starmgsio;

class ScaleDataRunnable implements Runnable {

    final StarScale.PollingThread owner;

    final ScaleRecord data;

    ScaleDataRunnable(StarScale.PollingThread owner, ScaleRecord data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (owner.scale.callback != null) owner.scale.callback.onReadScaleData(owner.scale, data);
    }
}
