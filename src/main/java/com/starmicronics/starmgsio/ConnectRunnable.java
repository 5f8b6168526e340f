package com.starmicronics.starmgsio;

class ConnectRunnable implements Runnable {

    final ConnectionResultListener owner;

    final int resultCode;

    ConnectRunnable(ConnectionResultListener owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (owner.scale.callback != null) owner.scale.callback.onConnect(owner.scale, resultCode);
    }
}
