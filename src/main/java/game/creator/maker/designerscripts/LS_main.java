/*
 * Scales this layout's views with one shared rate of 0.3.
 */
package game.creator.maker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
 // Set before scaleAll, which then scales with this rate.
 LayoutBuilder.setScaleRate(0.3);
 LayoutBuilder.scaleAll(views);

   
}
}
