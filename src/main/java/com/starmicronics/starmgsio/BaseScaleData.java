package com.starmicronics.starmgsio;

abstract class BaseScaleData implements ScaleData {
}
