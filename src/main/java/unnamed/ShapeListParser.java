/*
 * Parses an animated property's keyframes from a JSON object and then links neighbouring
 * keyframes. parseShapes reads only the "k" entry and skips every other name. A "k" value that
 * opens an array is read either as one keyframe from inside it or as a list of keyframes until it
 * ends, depending on the next token; any other value is read as a single keyframe. linkKeyframes
 * then fills each keyframe's end from its successor and may drop the last one.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ShapeListParser {
    public static final JsonNameOptions keyframesKey = JsonNameOptions.of("k");

    public static ArrayList parseShapes(
            JsonStreamReader reader, AnimationComposition composition, float scale, KeyframeValueParser colorParser, boolean isFromExpressions) {
        ArrayList<AnimKeyframe> shapes = new ArrayList<>();
        // Expressions are not parsed.
        if (reader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            // The warning is recorded on the composition and an empty list is returned without
            // reading the value.
            return shapes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
           // selectName returns 0 only for the "k" name; the value of any other name is skipped
           // whole.
           if(reader.selectName(keyframesKey) != 0)
            {
                reader.skipValue();
                continue;
            }
            if(reader.peek() == 1)
            {
                reader.beginArray();
                // A single value or a list of keyframes.
                if(reader.peek() == 7)
                {

                    shapes.add(KeyframeReader.parse(reader,composition,scale,colorParser,false,isFromExpressions));
                }
               else
                {
                    while(reader.hasNext())
                    {
                        shapes.add(KeyframeReader.parse(reader,composition,scale,colorParser,true,isFromExpressions));
                    }
                }

                // The array is closed only in this branch, because only this branch opened it.
                reader.endArray();

            }
            else
            {
                shapes.add(KeyframeReader.parse(reader,composition,scale,colorParser,false,isFromExpressions));
            }
        }
        reader.endObject();
        linkKeyframes(shapes);
        return shapes;
    }

    /**
     * Requires a non-empty list, since the last element is read unconditionally after the loop.
     */
    public static void linkKeyframes(ArrayList shapes)
    {
        int index = 0;

        int shapesSize;
        // Walks adjacent pairs, so n keyframes get n - 1 links; keyframes starting at 0, 10 and 20
        // end at 10, 20 and the last keeps its own end frame.
        for(shapesSize = shapes.size(); index < shapesSize - 1; ++index) {
            AnimKeyframe current = (AnimKeyframe)shapes.get(index);
            AnimKeyframe next = (AnimKeyframe)shapes.get(index + 1);
            current.endFrame = next.startFrame;
            // Only a missing end value is filled, never overwritten; path keyframes then have
            // createPath called.
            if(current.endValue == null && next.startValue != null)
            {
                current.endValue = next.startValue;
                if(current instanceof PathAnimKeyframe)
                {
                    ((PathAnimKeyframe)current).createPath();
                }
            }
        }

        AnimKeyframe lastShape =  (AnimKeyframe)shapes.get(shapesSize -1);
        // The loop never fills the last keyframe's end value, so a last keyframe lacking its own
        // start or end value is removed, but only when others remain; a lone keyframe is always
        // kept, while three keyframes whose last has no end value leave two.
        if((lastShape.startValue == null || lastShape.endValue == null) && shapes.size() > 1){
           shapes.remove(lastShape);
        }

        return;
    }
}
