/*
 * Holds two stored composable blocks. The first draws a long body-style text with BtoText, and the
 * second passes that first block to BtoSelectionContainer as its content. Both blocks therefore
 * show the same text, the second one inside the container.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable

import com.welriria.bento.theme.BentoTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsBtoSelectionContainerKt {
    /**
     * The string embeds explicit "\n" breaks at fixed points and also ends with one, so the text
     * carries forced line breaks as well as a trailing newline.
     */
    internal val lambda_1 =
        @Composable {
            BtoText(
                text = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. \nCum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies \nnec, pellentesque eu, pretium quis, sem. Nulla consequat massa quis enim. Donec pede justo, fringilla vel, aliquet nec, \nvulputate eget, arcu. In enim justo, rhoncus ut, imperdiet a, venenatis vitae, justo. Nullam dictum felis eu pede mollis \npretium. Integer tincidunt. Cras dapibus. Vivamus elementum semper nisi. Aenean vulputate eleifend tellus. Aenean leo \nligula, porttitor eu, consequat vitae, eleifend ac, enim. Aliquam lorem ante, dapibus in, viverra quis, feugiat a, tellus. \nPhasellus viverra nulla ut metus varius laoreet. Quisque rutrum. Aenean imperdiet. Etiam ultricies nisi vel augue. \nCurabitur ullamcorper ultricies nisi. Nam eget dui. Etiam rhoncus. Maecenas tempus, tellus eget condimentum rhoncus, \nsem quam semper libero, sit amet adipiscing sem neque sed ipsum. Nam quam nunc, blandit vel, luctus pulvinar, hendrerit \nid, lorem. Maecenas nec odio et ante tincidunt tempus. Donec vitae sapien ut libero venenatis faucibus. Nullam quis ante. \nEtiam sit amet orci eget eros faucibus tincidunt. Duis leo. Sed fringilla mauris sit amet nibh. Donec sodales sagittis \nmagna. Sed consequat, leo eget bibendum sodales, augue velit cursus nunc,\n",
                style = BentoTheme.materialFontStyle.body,
            )
        }

    /**
     * lambda_1 is read only when this block runs, which is after the object has finished
     * initialising. The two properties could therefore be declared in either order without
     * lambda_1 being unset here.
     */
    internal val lambda_2 =
        @Composable {
            BtoSelectionContainer(content = lambda_1)
        }
}
