package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class ConstraintMeasurer {
    public final ArrayList<q.e_2> widgets = new ArrayList();
    /**
     * One MeasureState is reused for every widget, so its fields describe only the widget
     * currently being measured.
     */
    public MeasureState measure;
    public q.f_2 layout;

    public ConstraintMeasurer(q.f_2 layout) {
        this.measure = new MeasureState();
        this.layout = layout;
    }

    public final boolean measureWidget(Measurer measurer, q.e_2 widget, int dimensionHint) {
        measure.horizontalMeasure = widget.o();
        measure.verticalMeasure = widget.v();
        measure.widthSpec = widget.w();
        measure.heightSpec = widget.n();
        measure.needsLayout = false;
        measure.dimensionHint = dimensionHint;
        int verticalMatch;
        // Ratio handling applies only when a dimension's kind is 3 and widget.Y is positive.
        boolean horizontalMatch = measure.horizontalMeasure == 3;
        if (measure.verticalMeasure == 3) {
            verticalMatch = 1;
        } else {
            verticalMatch = 0;
        }

        boolean horizontalRatio;
        boolean verticalRatio;
        if (horizontalMatch && widget.Y > 0.0F) {
            horizontalRatio = true;
        } else {
            horizontalRatio = false;
        }

        if (verticalMatch != 0 && widget.Y > 0.0F) {
            verticalRatio = true;
        } else {
            verticalRatio = false;
        }

        // With a ratio, a value of 4 in widget.t switches that dimension's kind to 1 before
        // measuring.
        if (horizontalRatio) {
            int[] resolvedDefaults = widget.t;
            if (resolvedDefaults[0] == 4) {
                measure.horizontalMeasure = 1;
            }
        }

        if (verticalRatio) {
            int[] resolvedDefaults = widget.t;
            if (resolvedDefaults[1] == 4) {
                measure.verticalMeasure = 1;
            }
        }

        ((ConstraintLayout.b_2) measurer).b(widget, measure);

        // Copies the measured size, wrap flag and baseline back onto the widget.
        widget.V(measure.resultWidth);
        widget.Q(measure.resultHeight);
        widget.E = measure.wrapped;
        widget.N(measure.baseline);

        // Resets the hint so the next widget does not inherit this call's value.
        measure.dimensionHint = 0;
        return measure.needsLayout;
    }

    public final void applyLayoutSize(q.f_2 container, int optimizationLevel, int sizeWidth, int sizeHeight) {
        // The values read here are saved, cleared with T(0) and S(0) while the size is set, and
        // then restored.
        int minWidth = container.d0;
        int minHeight = container.e0;
        container.T(0);
        container.S(0);
        container.W = sizeWidth;
        int maxSize = container.d0;
        // A requested size below the value read after the reset is raised to it. For example,
        // sizeWidth 100 with d0 at 150 gives W 150.
        if (sizeWidth < maxSize) {
            container.W = maxSize;
        }

        container.X = sizeHeight;
        maxSize = container.e0;
        if (sizeHeight < maxSize) {
            container.X = maxSize;
        }

        container.T(minWidth);
        container.S(minHeight);
        q.f_2 parent = this.layout;
        // The optimization level is set on this.layout, not on container, before Y() runs.
        parent.u0 = optimizationLevel;
        parent.Y();
    }

    public void prepareMeasure(q.f_2 container) {
        // Rebuilds the list from scratch on each call.
        widgets.clear();
        int widgetsSize = container.r0.size();

        for (int i = 0; i < widgetsSize; ++i) {
            q.e_2 widget = container.r0.get(i);
            // A widget is kept if either dimension's kind is 3. Kinds (3, 1) or (1, 3) are kept;
            // (1, 1) is skipped.
            if (!(widget.o() != 3 && widget.v() != 3)) {
                widgets.add(widget);
            }
        }

        container.g0();
    }

    public interface Measurer {
    }

    public static class MeasureState {
        public int horizontalMeasure;
        public int verticalMeasure;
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
