package com.starmicronics.starmgsio;

public abstract class ScaleCallback {

    /**
     * connect時に、イベント結果を受け取ります。
     * @param scale 接続したスケールのインスタンス
     * @param status 接続完了時のステータスコード
     */
    public void onConnect(Scale scale, int status) {};

    /**
     * disconnect時に、イベント結果を受け取ります。
     * @param scale 切断したスケールのインスタンス
     * @param status 切断時のステータスコード
     */
    public void onDisconnect(Scale scale, int status) {};

    /**
     * updateSetting時に、イベント結果を受け取ります。
     * @param scale 設定変更したスケールのインスタンス
     * @param setting 設定変更した際の設定項目
     * @param status 設定時のステータスコード
     */
    public void onUpdateSetting(Scale scale, ScaleSetting setting, int status) {};

    /**
     * 質量値を読み取ったら受け取ります。
     * @param scale データを読み取ったスケールのインスタンス
     * @param data 読み取った質量値を含むスケールデータ
     */
    public void onReadScaleData(Scale scale, ScaleData data) {};
}
