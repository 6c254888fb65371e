// Stand-in for XCL-Charts' PlotLegend: the donut stand-in draws no legend, so this only keeps flags.
package org.xclcharts.renderer.plot;

public class PlotLegend {
    private boolean mVisible = true;

    public void hide() {
        mVisible = false;
    }

    public void hideBorder() {
    }

    public void hideBox() {
    }

    public void hideBackground() {
    }

    public boolean isShow() {
        return mVisible;
    }
}
