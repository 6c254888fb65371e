/*
 * Lets a chart make its host show or hide the pie and bar sections.
 */
package com.cyvomex.phone_runze.index.view.summary.inf;

public interface EmptyInf {

    public void showElectPieView();
    public void hideElectPieView();

    public void showElectBarView();
    public void hideElectBarView();
}
