package constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public class ConstraintMeasurer {
    public final ArrayList<ConstraintWidget> widgets = new ArrayList();
    /**
     * One MeasureState is reused for every widget, so its fields describe only the widget
     * currently being measured.
     */
    public MeasureState measure;
    public ConstraintWidgetContainer layout;

    public ConstraintMeasurer(ConstraintWidgetContainer layout) {
        this.measure = new MeasureState();
        this.layout = layout;
    }

    public final boolean measureWidget(Measurer measurer, ConstraintWidget widget, int dimensionHint) {
        measure.horizontalMeasure = widget.getHorizontalDimensionBehaviour();
        measure.verticalMeasure = widget.getVerticalDimensionBehaviour();
        measure.widthSpec = widget.getWidth();
        measure.heightSpec = widget.getHeight();
        measure.needsLayout = false;
        measure.dimensionHint = dimensionHint;
        int verticalMatch;
        // Ratio handling applies only when a dimension is MATCH_CONSTRAINT and the ratio is positive.
        boolean horizontalMatch = measure.horizontalMeasure == DimensionBehaviour.MATCH_CONSTRAINT;
        if (measure.verticalMeasure == DimensionBehaviour.MATCH_CONSTRAINT) {
            verticalMatch = 1;
        } else {
            verticalMatch = 0;
        }

        boolean horizontalRatio;
        boolean verticalRatio;
        if (horizontalMatch && widget.mDimensionRatio > 0.0F) {
            horizontalRatio = true;
        } else {
            horizontalRatio = false;
        }

        if (verticalMatch != 0 && widget.mDimensionRatio > 0.0F) {
            verticalRatio = true;
        } else {
            verticalRatio = false;
        }

        // With a ratio, a resolved ratio default switches that dimension to FIXED before
        // measuring.
        if (horizontalRatio) {
            int[] resolvedDefaults = widget.mResolvedMatchConstraintDefault;
            if (resolvedDefaults[0] == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
                measure.horizontalMeasure = DimensionBehaviour.FIXED;
            }
        }

        if (verticalRatio) {
            int[] resolvedDefaults = widget.mResolvedMatchConstraintDefault;
            if (resolvedDefaults[1] == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
                measure.verticalMeasure = DimensionBehaviour.FIXED;
            }
        }

        measurer.measure(widget, measure);

        // Copies the measured size, wrap flag and baseline back onto the widget.
        widget.setWidth(measure.resultWidth);
        widget.setHeight(measure.resultHeight);
        widget.setHasBaseline(measure.wrapped);
        widget.setBaselineDistance(measure.baseline);

        // Resets the hint so the next widget does not inherit this call's value.
        measure.dimensionHint = 0;
        return measure.needsLayout;
    }

    public final void applyLayoutSize(ConstraintWidgetContainer container, int optimizationLevel, int sizeWidth, int sizeHeight) {
        // The values read here are saved, cleared with setMinWidth(0) and setMinHeight(0) while the size is set, and
        // then restored.
        int minWidth = container.getMinWidth();
        int minHeight = container.getMinHeight();
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(sizeWidth);
        int maxSize = container.getMinWidth();
        // A requested size below the value read after the reset is raised to it. For example,
        // sizeWidth 100 with a min width of 150 gives width 150.
        if (sizeWidth < maxSize) {
            container.setWidth(maxSize);
        }

        container.setHeight(sizeHeight);
        maxSize = container.getMinHeight();
        if (sizeHeight < maxSize) {
            container.setHeight(maxSize);
        }

        container.setMinWidth(minWidth);
        container.setMinHeight(minHeight);
        ConstraintWidgetContainer parent = this.layout;
        // The optimization level is set on this.layout, not on container, before layout() runs.
        parent.setOptimizationLevel(optimizationLevel);
        parent.layout();
    }

    public void prepareMeasure(ConstraintWidgetContainer container) {
        // Rebuilds the list from scratch on each call.
        widgets.clear();
        int widgetsSize = container.mChildren.size();

        for (int i = 0; i < widgetsSize; ++i) {
            ConstraintWidget widget = container.mChildren.get(i);
            // A widget is kept if either dimension is MATCH_CONSTRAINT; (MATCH_CONSTRAINT, FIXED) is
            // kept, (FIXED, FIXED) is skipped.
            if (!(widget.getHorizontalDimensionBehaviour() != DimensionBehaviour.MATCH_CONSTRAINT && widget.getVerticalDimensionBehaviour() != DimensionBehaviour.MATCH_CONSTRAINT)) {
                widgets.add(widget);
            }
        }

        container.invalidateGraph();
    }

    public interface Measurer {
        void measure(ConstraintWidget widget, MeasureState measure);
    }

    public static class MeasureState {
        public DimensionBehaviour horizontalMeasure;
        public DimensionBehaviour verticalMeasure;
        public int widthSpec;
        public int heightSpec;
        public int resultWidth;
        public int resultHeight;
        public int baseline;
        public boolean wrapped;
        public boolean needsLayout;
        public int dimensionHint;
    }
}
