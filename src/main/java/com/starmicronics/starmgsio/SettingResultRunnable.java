package com.starmicronics.starmgsio;

class SettingResultRunnable implements Runnable {

    final StarScale.SettingUpdateThread owner;

    final int resultCode;

    SettingResultRunnable(StarScale.SettingUpdateThread owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (owner.scale.callback != null)
            owner.scale.callback.onUpdateSetting(owner.scale, owner.setting, resultCode);
    }
}
