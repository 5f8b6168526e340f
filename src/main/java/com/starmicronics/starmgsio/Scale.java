package com.starmicronics.starmgsio;

/**
 * スケールに対して各種命令を呼び出すためのAPIを提供します。
 */
public abstract class Scale {

    public static final int CONNECT_SUCCESS = 0;
    public static final int CONNECT_NOT_AVAILABLE = 100;
    public static final int CONNECT_ALREADY_CONNECTED = 101;
    public static final int UPDATE_SETTING_NOT_CONNECTED = 102;
    public static final int UPDATE_SETTING_REQUEST_REJECTED = 103;
    public static final int DISCONNECT_UNEXPECTED_DISCONNECTION = 104;
    public static final int CONNECT_TIMEOUT = 105;
    public static final int CONNECT_NOT_SUPPORTED = 106;
    public static final int CONNECT_NOT_GRANTED_PERMISSION = 107;
    public static final int CONNECT_NOW_CONNECTING = 108;
    public static final int DISCONNECT_NOT_CONNECTED = 102;
    public static final int UPDATE_SETTING_SUCCESS = 0;
    public static final int DISCONNECT_SUCCESS = 0;
    public static final int UPDATE_SETTING_TIMEOUT = 105;
    public static final int DISCONNECT_TIMEOUT = 105;
    public static final int CONNECT_UNEXPECTED_ERROR = 200;
    public static final int DISCONNECT_UNEXPECTED_ERROR = 200;
    public static final int UPDATE_SETTING_UNEXPECTED_ERROR = 200;


    /**
     * スケールとの接続を行います。
     * 接続完了時及びデータ受信時の各種イベントはコールバックで通知されます。
     *
     * @param callback 唯一のメイン用コールバック
     */
    abstract public void connect(ScaleCallback callback);

    /**
     * スケールとの接続を切断します。
     */
    abstract public void disconnect();

    /**
     * スケールに対して設定を変更します。
     * 結果はコールバックで通知されます。
     * @param setting 設定したい項目を引数として渡してください
     */
    abstract public void updateSetting(ScaleSetting setting);

}
