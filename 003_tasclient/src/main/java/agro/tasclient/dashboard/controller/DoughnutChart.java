/*
 * After the pie lays out its slices, this override measures the union of the visible slice bounds.
 * It places a white circle of a quarter of that box's shorter side at the box's centre. The circle
 * is inserted right after the last slice node, so nodes drawn after the slices, such as labels,
 * stay above the hole.
 */
package agro.tasclient.dashboard.controller;

import javafx.collections.ObservableList;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.chart.PieChart;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

/**
 * Gráfico de tarta con un hueco en el centro, entre las porciones y sus etiquetas.
 */
public class DoughnutChart extends PieChart {

	private final Circle hueco = new Circle();

	public DoughnutChart(ObservableList<PieChart.Data> datos) {
		super(datos);
		hueco.setFill(Color.WHITE);
	}

	@Override
	protected void layoutChartChildren(double top, double left, double contentWidth, double contentHeight) {
		super.layoutChartChildren(top, left, contentWidth, contentHeight);
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		int ultima = -1;
		// The hole is removed first, so each layout pass adds it back once instead of stacking
		// copies, and its old position never shifts the slice indexes.
		getChartChildren().remove(hueco);
		for (PieChart.Data dato : getData()) {
			Node porcion = dato.getNode();
			Bounds limites = porcion.getBoundsInParent();
			// Zero-width slices, such as one with a value of 0, are skipped, so they cannot
			// stretch the box.
			if (limites.getWidth() > 0) {
				minX = Math.min(minX, limites.getMinX());
				minY = Math.min(minY, limites.getMinY());
				maxX = Math.max(maxX, limites.getMaxX());
				maxY = Math.max(maxY, limites.getMaxY());
			}
			ultima = Math.max(ultima, getChartChildren().indexOf(porcion));
		}
		// The hole needs at least one slice among the chart children and a box of positive width.
		// With no data, or only empty slices, no hole is drawn.
		if (ultima >= 0 && maxX > minX) {
			hueco.setCenterX((minX + maxX) / 2);
			hueco.setCenterY((minY + maxY) / 2);
			// With a 200 by 160 box the shorter side is 160, so the radius is 40.
			hueco.setRadius(Math.min(maxX - minX, maxY - minY) / 4);
			getChartChildren().add(ultima + 1, hueco);
		}
	}
}
