package com.starmicronics.starmgsio;

import android.os.Handler;
import android.os.Looper;

class StarScale extends Scale {

    boolean connected = false;

    ScaleCallback callback = null;

    private final ScaleTransport transport;

    private CancellableThread pollingThread = null;

    private CancellableThread settingThread = null;

    private ScaleTransport.ResultListener resultListener = new ConnectionResultListener(this);

    StarScale(ScaleTransport transport) {
        super();
        this.transport = transport;
    }

    final void startPolling() {
        if (pollingThread != null) {
            pollingThread.cancel();
            pollingThread = null;
        }
        pollingThread = new PollingThread();
        pollingThread.start();
    }

    @Override
    public void connect(ScaleCallback callback) {
        if (connected) {
            this.resultListener.onResult(transport, ScaleTransport.ConnectionResult.RESULT_NOW_CONNECTING);
            return;
        }

        connected = true;
        this.callback = callback;

        this.transport.setListener(resultListener);
    }

    @Override
    public void disconnect() {
        if (pollingThread != null) {
            pollingThread.cancel();
            pollingThread = null;
        }

        if (settingThread != null) {
            settingThread.cancel();
            settingThread = null;
        }

        connected = false;
        transport.close();
    }

    @Override
    public void updateSetting(ScaleSetting value) {
        while(settingThread != null && settingThread.isAlive()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) { }
        }

        settingThread = new SettingUpdateThread(value);
        settingThread.start();
    }

    class SettingUpdateThread extends CancellableThread {

        // Owning scale, used by the callbacks posted to the main thread.
        final StarScale scale = StarScale.this;

        ScaleSetting setting;

        SettingUpdateThread(ScaleSetting value) {
            setting = value;
        }

        @Override
        public void run() {
            synchronized (transport) {
                if (!transport.isConnected()) {
                    new Handler(Looper.getMainLooper()).post(new SettingAckRunnable(this));
                    return;
                }
                byte[] command = new CommandBuilder().appendSetting(setting).toByteArray();
                if (transport.write(command, 0, command.length, 10000) < 0) {
                    new Handler(Looper.getMainLooper()).post(
                        new SettingResultRunnable(this, UPDATE_SETTING_UNEXPECTED_ERROR));
                    return;
                }
                byte[] inputBuffer = new byte[128];
                int current = 0;
                int resultCode = 0;
                long startTime = System.currentTimeMillis();

                while(!cancelled && current < 128) {
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException ex) {
                        return;
                    }

                    int read = transport.read(inputBuffer, current, 128 - current, 50);
                    if (read > 0) {
                        current += read;
                        startTime = System.currentTimeMillis();
                    } else {
                        if (10000L < System.currentTimeMillis() - startTime) {
                            new Handler(Looper.getMainLooper()).post(new SettingTimeoutRunnable(this));
                            break;
                        }
                        continue;
                    }

                    ScaleFrame.FrameParser parser = new ScaleFrame.FrameParser();
                    byte[] frameData = new byte[current];
                    System.arraycopy(inputBuffer, 0, frameData, 0, current);
                    parser.parseFrames(frameData);
                    ScaleFrame frame = parser.getLastFrame();
                    byte[] remainder = parser.getRemainder();
                    if (frame != null && remainder != null) {
                        if (!frame.getFlag()) resultCode = 103;
                        new Handler(Looper.getMainLooper()).post(new SettingResultRunnable(this, resultCode));
                        break;
                    }
                }
            }
        }
    }

    class PollingThread extends CancellableThread {

        // Owning scale, used by the callbacks posted to the main thread.
        final StarScale scale = StarScale.this;

        @Override
        public void run() {
            while(!cancelled) {
                synchronized (transport) {
                    byte[] command = new CommandBuilder().appendStatusRequest().toByteArray();
                    if (transport.write(command, 0, command.length, 10000) < 0) break;
                    byte[] inputBuffer = new byte[128];
                    int current = 0;
                    long startTime = System.currentTimeMillis();

                    while(!cancelled && current < 128) {
                        try {
                            Thread.sleep(25);
                        } catch (InterruptedException ex) {
                            break;
                        }

                        int read = transport.read(inputBuffer, current, 128 - current, 50);
                        if (read > 0) {
                            current += read;
                            startTime = System.currentTimeMillis();
                        } else {
                            if (500L < System.currentTimeMillis() - startTime) {
                                break;
                            }
                            continue;
                        }

                        ScaleFrame.FrameParser frameParser = new ScaleFrame.FrameParser();
                        byte[] frameData = new byte[current];
                        System.arraycopy(inputBuffer, 0, frameData, 0, current);
                        frameParser.parseFrames(frameData);
                        ScaleFrame frame = frameParser.getLastFrame();
                        byte[] remainder = frameParser.getRemainder();

                        if (frame == null || remainder == null) continue;

                        ScaleRecord.ScaleRecordParser recordParser = new ScaleRecord.ScaleRecordParser();
                        recordParser.parse(remainder);
                        ScaleRecord record = recordParser.getLastRecord();
                        if (record == null) continue;
                        new Handler(Looper.getMainLooper()).post(new ScaleDataRunnable(this, record));
                        break;
                    }
                }

                try {
                    Thread.sleep(250);
                } catch (InterruptedException ex) { }
            }
        }
    }
}
