/*
 * Measures the optional title and text children, looked up by their layout ids, and places them in
 * one column. The title's first baseline lands 40sp below the top. The text's first baseline lands
 * 36sp below the title's last baseline, or 38sp below the top when there is no title. An absent
 * child or an unreported baseline counts as 0.
 */
package com.welriria.bento.components

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp

// Stacks title and text so that their baselines sit at fixed distances from the top and from each other.
internal object AlertBaselineLayoutMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // minHeight is cleared so each child takes its own height instead of being stretched to
        // the incoming minimum.
        val title = measurables.firstOrNull {
            it.layoutId == "title"
        }?.measure(constraints.copy(minHeight = 0))
        val text = measurables.firstOrNull {
            it.layoutId == "text"
        }?.measure(constraints.copy(minHeight = 0))

        val width = maxOf(title?.width ?: 0, text?.width ?: 0)
        val titleFirstBaseline = title?.get(FirstBaseline).takeIf { it != AlignmentLine.Unspecified } ?: 0
        val titleLastBaseline = title?.get(LastBaseline).takeIf { it != AlignmentLine.Unspecified } ?: 0
        val titleTopPadding = 40.sp.roundToPx() - titleFirstBaseline
        val textFirstBaseline = text?.get(FirstBaseline).takeIf { it != AlignmentLine.Unspecified } ?: 0
        val textTopPadding = 36.sp.roundToPx()
            .takeIf { title != null } ?: 38.sp.roundToPx()

        val titlePos = titleTopPadding
        val titleHeight = if (title != null) titlePos + title.height else 0

        val textPos = if (title == null) {
            textTopPadding - textFirstBaseline
        } else {
            if (titleLastBaseline == 0) {
                titleHeight - textFirstBaseline
            } else {
                // With 1px per sp, a title placed at y 20 with last baseline 44 and a text with
                // first baseline 16 give 20 + 44 - 16 + 36 = 84. The text baseline then sits at
                // 100, which is 36 below the title's at 64.
                titleTopPadding + titleLastBaseline - textFirstBaseline
            } + textTopPadding
        }
        val textHeight = text?.let {
            if (titleLastBaseline == 0) {
                textTopPadding + text.height - textFirstBaseline
            } else {
                // The part of the title below its last baseline overlaps the text's top spacing,
                // so it is subtracted. That makes titleHeight + textHeight end at the text's
                // bottom edge. With title height 50 and text height 100: 36 + 100 - 16 - 6 = 114,
                // and 70 + 114 = 184 = 84 + 100.
                textTopPadding + text.height - textFirstBaseline - ((title?.height ?: 0) - titleLastBaseline)
            }
        } ?: 0
        val height = titleHeight + textHeight

        return layout(width, height) {
            title?.place(0, titlePos)
            text?.place(0, textPos)
        }
    }
}
