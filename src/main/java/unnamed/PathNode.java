/*
 * Named path holding an array of segments. setPathData reuses the existing segment objects when
 * the new data has the same shape, and otherwise replaces the array with a copy.
 */
package unnamed;

public abstract class PathNode extends PathBase {
    public String pathName;
    public int mode = 0;
    public PathSegment[] pathData = null;

    public PathNode() {}

    public PathNode(PathNode path) {
        this.pathName = path.pathName;
        this.pathData = PathDataUtils.deepCopy(path.pathData);
    }

    public PathSegment[] getPathData() {
        return pathData;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathData(PathSegment[] pathData) {
        // The in-place loop indexes both arrays by the incoming lengths, so it relies on
        // hasSameShape having confirmed equal segment and point counts.
        if (!PathDataUtils.hasSameShape(this.pathData, pathData)) {
            this.pathData = PathDataUtils.deepCopy(pathData);
        } else {
            PathSegment[] existingNodes = this.pathData;
            for (int i = 0; i < pathData.length; i++) {
                existingNodes[i].type = pathData[i].type;
                for (int j = 0; j < pathData[i].points.length; j++) {
                    existingNodes[i].points[j] = pathData[i].points[j];
                }
            }
        }
    }
}
