/*
 * A stateless numeric stepper for Compose: the caller owns the value and must feed each reported
 * value back through the value parameter. The minus and plus buttons compute a new value clamped
 * to valueRange and pass it to onValueChange, and they do not change anything themselves. The
 * number in the middle slides left or right depending on whether the new value is larger or
 * smaller. The previews hold the value in remembered state so that clicks round-trip through
 * onValueChange.
 */
package com.welriria.bento.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import kotlin.comparisons.maxOf
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

/**
 * @param value Current value of the stepper
 * @param onValueChange Callback invoked when the stepper's value changes
 */
@Composable
fun BtoNumericStepper(
	value: Int,
	onValueChange: (Int) -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	step: Int = 1,
	valueRange: IntRange = BtoNumericStepperDefaults.valueRange,
	colors: BtoNumericStepperColors = BtoNumericStepperDefaults.colors(),
) {
	// A button is disabled at its own end of the range. For example, with range 0..10 and value 0,
	// minus is disabled and plus is enabled.
	val enabledMinus = enabled && value > valueRange.first
	val enabledPlus = enabled && value < valueRange.	last
	// The value text is at least xxl wide, or wide enough for the largest value's digits
	val minTextWidth = BentoTheme.foundationSpacing.xxl
	// The width comes from the character count of the range's last value, so a last value of 100
	// gives 3 × s. The first value is not measured.
	val maxRequiredTextWidth = BentoTheme.foundationSpacing.s * valueRange.last.toString().length
	
	Row(
		modifier = modifier
			.background(colors.backgroundColor(), RoundedCornerShape(BentoTheme.foundationRadius.large))
			.padding(BentoTheme.foundationSpacing.s),
		horizontalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.s),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// The clip comes before clickable, so the click indication stays inside the rounded shape.
		Box(
			modifier = Modifier
				.clip(RoundedCornerShape(BentoTheme.foundationRadius.rounded))
				.clickable(
					enabled = enabledMinus,
					role = Role.Button
				) {
					// The result is clamped to the range's first value. For example, value 2 with
					// step 5 and range 0..10 gives max(-3, 0) = 0.
					val newValue = max(value - step, valueRange.first)
					onValueChange(newValue)
				}
				.size(BtoNumericStepperDefaults.buttonSize)
				.background(colors.buttonBackgroundColor(enabled = enabledMinus)),
			contentAlignment = Alignment.Center
		) {
			Icon(
				imageVector = BentoTheme.materialIcon.minusSmall,
				modifier = Modifier
					.size(BentoTheme.foundationIconSize.large)
					.align(Alignment.Center),
				tint = colors.buttonIconColor(),
				contentDescription = null
			)
		}
		
		// The animation is keyed on value, and the transition compares the new state with the old
		// one to pick a direction. Both the increase and the decrease slide by the full width of
		// the content.
		AnimatedContent(
			targetState = value,
			transitionSpec = {
				if (targetState > initialState) {
					// If the target number is larger, the new number slides in from the right
					// while the old one slides out to the left.
					(slideInHorizontally { width -> width } togetherWith
							slideOutHorizontally { w -> -w })
				} else {
					// If the target number is smaller, the new number slides in from the left
					// while the old one slides out to the right.
					(slideInHorizontally { w -> -w } togetherWith
							slideOutHorizontally { w -> w })
				}
			}, label = ""
		) { count ->
			BtoText(
				modifier = Modifier.width(maxOf(minTextWidth, maxRequiredTextWidth)),
				text = "$count",
				style = BentoTheme.materialFontStyle.body,
				color = colors.textColor(),
				textAlign = TextAlign.Center
			)
		}
		
		// This mirrors the minus button, with its enabled state and background based on
		// enabledPlus.
		Box(
			modifier = Modifier
				.clip(RoundedCornerShape(BentoTheme.foundationRadius.rounded))
				.clickable(
					enabled = enabledPlus,
					role = Role.Button
				) {
					// The result is clamped to the range's last value. For example, value 9 with
					// step 5 and range 0..10 gives min(14, 10) = 10.
					val newValue = min(value + step, valueRange.last)
					onValueChange(newValue)
				}
				.size(BtoNumericStepperDefaults.buttonSize)
				.background(colors.buttonBackgroundColor(enabled = enabledPlus)),
			contentAlignment = Alignment.Center,
		) {
			Icon(
				imageVector = BentoTheme.materialIcon.plusSmall,
				tint = colors.buttonIconColor(),
				modifier = Modifier
					.size(BentoTheme.foundationIconSize.large)
					.align(Alignment.Center),
				contentDescription = null
			)
		}
	}
}

/**
 * Renders once for each brand supplied by PreviewsBrandsProvider, starting at 1 inside the default
 * range.
 */
@Preview
@Composable
private fun NumericStepperPreview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
	BentoTheme(brand) {
		// This remembered state is what makes the stepper move, because the component only reports
		// new values.
		var value by remember { mutableIntStateOf(1) }
		BtoNumericStepper(
			value = value,
			onValueChange = { value = it }
		)
	}
}
/**
 * With enabled set to false, both buttons stay disabled for any value, so the previewed value
 * remains 1.
 */
@Preview
@Composable
private fun NumericStepperDisabledPreview(@PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand) {
	BentoTheme(brand) {
		var value by remember { mutableIntStateOf(1) }
		BtoNumericStepper(
			value = value,
			onValueChange = { value = it },
			enabled = false
		)
	}
}
