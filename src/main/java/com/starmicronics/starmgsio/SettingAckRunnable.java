package com.starmicronics.starmgsio;

class SettingAckRunnable implements Runnable {

    final StarScale.SettingUpdateThread owner;

    SettingAckRunnable(StarScale.SettingUpdateThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.scale.callback != null)
            owner.scale.callback.onUpdateSetting(owner.scale, owner.setting, 102);
    }
}
