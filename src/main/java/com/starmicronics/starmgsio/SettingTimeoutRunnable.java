package com.starmicronics.starmgsio;

class SettingTimeoutRunnable implements Runnable {

    final StarScale.SettingUpdateThread owner;

    SettingTimeoutRunnable(StarScale.SettingUpdateThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.scale.callback != null)
            owner.scale.callback.onUpdateSetting(owner.scale, owner.setting, 105);
    }
}
