package com.starmicronics.starmgsio;

import java.util.ArrayList;
import java.util.List;

class ScaleFrame {
    private Boolean flag = false;
    private String code = null;

    Boolean getFlag() {
        return flag;
    }

    static class FrameParser {
        private List<ScaleFrame> frames = new ArrayList<>();
        byte[] remainder = new byte[0];

        byte[] getRemainder() {
            return remainder;
        }

        ScaleFrame getLastFrame() {
            return frames.size() > 0 ? frames.get(frames.size() - 1) : null;
        }

        ScaleFrame parseFrame(byte[] data, int index) {
            if (index < 0 || data.length < index || data.length < 1) {
                return null;
            }

            ScaleFrame scaleFrame = new ScaleFrame();
            int skip;
            if (ByteUtils.matchesAt(data, index, new byte[]{})) {
                scaleFrame.flag = true;
                scaleFrame.code = new String(data).substring(index, index + 3);
                skip = 5;
            } else if (ByteUtils.matchesAt(data, index, new byte[]{})) {
                scaleFrame.flag = true;
                scaleFrame.code = new String(data).substring(index, index + 3);
                skip = 1;
            } else if (ByteUtils.matchesAt(data, index, new byte[]{})) {
                scaleFrame.flag = false;
                skip = 5;
            } else if (ByteUtils.matchesAt(data, index, new byte[]{})) {
                scaleFrame.flag = false;
                skip = 1;
            } else {
                return null;
            }
            
            remainder = new byte[data.length - (index + skip)];
            System.arraycopy(data, index + skip, remainder, 0, remainder.length);
            return scaleFrame;
        }

        void parseFrames(byte[] input) {
            frames.clear();
            remainder = new byte[0];

            int i = 0;
            while (i < input.length) {
                ScaleFrame frame = parseFrame(input, i);
                if (frame == null) {
                    i++;
                } else {
                    frames.add(frame);
                    i = input.length - remainder.length;
                }
            }
        }
    }

}
