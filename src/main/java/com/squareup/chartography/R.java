package com.squareup.chartography;

public final class R {

  public static final class array {
    public static final int defaultChartViewColors = 2130903071;

    public static final int defaultChartViewSelectedColors = 2130903072;

    private array() {
    }
  }

  public static final class attr {
    public static final int axisColor = 2130968649;

    public static final int axisStrokeWidth = 2130968650;

    public static final int barSpacing = 2130968670;

    public static final int dataColors = 2130968872;

    public static final int dataSelectedColors = 2130968873;

    public static final int dotSize = 2130968904;

    public static final int hideFirstYLabel = 2130969043;

    public static final int lineSize = 2130969262;

    public static final int stepSpacing = 2130969712;

    public static final int textColor = 2130969795;

    public static final int tickSize = 2130969822;

    public static final int xLabelFrequency = 2130969908;

    public static final int xLabelMinGap = 2130969909;

    public static final int xLabelSize = 2130969910;

    public static final int xLabelTickSpacing = 2130969911;

    public static final int yLabelSize = 2130969913;

    public static final int yLabelSpacing = 2130969914;

    private attr() {
    }
  }

  public static final class color {
    public static final int default_primary_chart_data = 2131099856;

    public static final int default_secondary_chart_data = 2131099857;

    public static final int default_selected_primary_chart_data = 2131099858;

    public static final int default_selected_secondary_chart_data = 2131099859;

    private color() {
    }
  }

  public static final class styleable {
    public static final int[] BarChartView = {
      0x7f04005e, 0x7f040470
    };

    public static final int BarChartView_barSpacing = 0;

    public static final int BarChartView_stepSpacing = 1;

    public static final int[] ChartView = {
      0x7f040049, 0x7f04004a, 0x7f040128, 0x7f040129, 0x7f0401d3, 0x7f0404c3, 0x7f0404de, 0x7f040534,
      0x7f040535, 0x7f040536, 0x7f040537, 0x7f040539, 0x7f04053a
    };

    public static final int ChartView_axisColor = 0;

    public static final int ChartView_axisStrokeWidth = 1;

    public static final int ChartView_dataColors = 2;

    public static final int ChartView_dataSelectedColors = 3;

    public static final int ChartView_hideFirstYLabel = 4;

    public static final int ChartView_textColor = 5;

    public static final int ChartView_tickSize = 6;

    public static final int ChartView_xLabelFrequency = 7;

    public static final int ChartView_xLabelMinGap = 8;

    public static final int ChartView_xLabelSize = 9;

    public static final int ChartView_xLabelTickSpacing = 10;

    public static final int ChartView_yLabelSize = 11;

    public static final int ChartView_yLabelSpacing = 12;

    public static final int[] LineChartView = {
      0x7f040148, 0x7f0402ae
    };

    public static final int LineChartView_dotSize = 0;

    public static final int LineChartView_lineSize = 1;

    private styleable() {
    }
  }

  private R() {
  }
}
