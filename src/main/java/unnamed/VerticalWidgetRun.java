/*
 * Computes a widget's vertical position and height in a dependency-node solver.
 * resolveDependencies links the run's start, end, baseline and dimension nodes to anchor targets,
 * to the parent's vertical run or to the horizontal run; apply later fills in values once inputs
 * are resolved. Links use addTarget with constant offsets when the height is already known, or
 * addDimensionTarget with a multiplier and a size node when it is not. updateFromTarget copies the
 * resolved top into widget.y, and reset or resetNodes clear node state between passes. Behavior
 * and mode codes are compared as plain integers read from the widget.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalWidgetRun extends ActionOwner {
    /**
     * Baseline position node; it is cleared in reset and resetNodes and linked only when the
     * widget has hasBaseline set or an anchors[4] target.
     */
    public ActionBase baseline;
    /**
     * Created in resolveDependencies only while the height is unresolved and hasBaseline is true;
     * it then serves as the size node for the baseline offset.
     */
    public RunAnimator baselineDimension;

    public VerticalWidgetRun(ConstraintWidget widget) {
        super(widget);
    }

    /**
     * Every step is guarded by ready and resolved flags, so a call made before the needed inputs
     * resolve finishes nothing and leaves the work for a later call.
     */
    @Override // unnamed.ActionOwner
    public final void apply(ActionStep runGroup) {
        // When the ordinal of runType is 3 all of the work below is skipped and updateCenter
        // places the run between topAnchor and bottomAnchor instead.
        if (EnumOrdinals.ordinal(this.runType) != 3) {
            ActionState dimension = this.dimension;
            // The height is derived here only when the dimension is ready but unresolved under
            // behavior 3: mode 2 scales the parent's height, and mode 3 applies the ratio to the
            // resolved width.
            if (dimension.ready && !dimension.resolved && this.dimensionBehavior == 3) {
                ConstraintWidget widget = this.widget;
                int matchDefault = widget.matchDefaultHeight;
                if (matchDefault != 2) {
                    if (matchDefault == 3) {
                        ActionBase horizontalDimension = widget.horizontalRun.dimension;
                        if (horizontalDimension.resolved) {
                            int ratioSide = widget.dimensionRatioSide;
                            int size;
                            float value;
                            float ratio;
                            float scaled;
                            // Side 0 multiplies the width by dimensionRatio, side 1 and side -1
                            // divide by it, and any other side gives 0. Adding 0.5 before the int
                            // cast rounds non-negative values: width 300 with ratio 1.5 gives 200
                            // on side 1 and 450 on side 0.
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    scaled = horizontalDimension.value * widget.dimensionRatio;
                                    size = (int) (scaled + 0.5F);
                                } else if (ratioSide != 1) {
                                    size = 0;
                                } else {
                                    value = horizontalDimension.value;
                                    ratio = widget.dimensionRatio;
                                    scaled = value / ratio;
                                    size = (int) (scaled + 0.5F);
                                }
                            } else {
                                value = horizontalDimension.value;
                                ratio = widget.dimensionRatio;
                                scaled = value / ratio;
                                size = (int) (scaled + 0.5F);
                            }
                            dimension.finish(size);
                        }
                    }
                } else {
                    ConstraintWidget parent = widget.parent;
                    // Without a parent, or before the parent's height resolves, nothing is
                    // finished. Example: parent height 800 with heightPercent 0.25 gives 200.5,
                    // which truncates to 200.
                    if (parent != null) {
                        ActionBase parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            float percent = widget.heightPercent;
                            dimension.finish((int) (parentDimension.value * percent + 0.5F));
                        }
                    }
                }
            }
            ActionBase start = this.start;
            boolean startReady = start.ready;
            ArrayList list = start.targets;
            if (startReady) {
                ActionBase end = this.end;
                boolean endReady = end.ready;
                ArrayList v = end.targets;
                // Positions are computed only when both ends are ready and at least one of start,
                // end or dimension is still unresolved.
                if (endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && this.dimensionBehavior == 3) {
                        ConstraintWidget widget = this.widget;
                        // Outside a vertical chain with matchDefaultWidth 0, the height fills the
                        // span between the targets: targets at 100 and 500 with margins 8 and -8
                        // give start 108, end 492 and height 384. This reads the first target of
                        // each node, so both target lists must be non-empty.
                        if (widget.matchDefaultWidth == 0 && !widget.isInVerticalChain()) {
                            ActionBase startTarget = (ActionBase) list.get(0);
                            ActionBase endTarget = (ActionBase) v.get(0);
                            int startPos = startTarget.value + start.margin;
                            int endPos = endTarget.value + end.margin;
                            start.finish(startPos);
                            end.finish(endPos);
                            dimension.finish(endPos - startPos);
                            return;
                        }
                    }
                    // With matchConstraintsType 1 the height is the smaller of the available span
                    // and wrapValue: 384 available with wrapValue 200 finishes at 200, while 150
                    // available would finish at 150.
                    if (!dimension.resolved && this.dimensionBehavior == 3 && this.matchConstraintsType == 1
                            && list.size() > 0 && v.size() > 0) {
                        ActionBase startTarget = (ActionBase) list.get(0);
                        ActionBase endTarget = (ActionBase) v.get(0);
                        int startPos = startTarget.value + start.margin;
                        int available = endTarget.value + end.margin - startPos;
                        int wrapValue = dimension.wrapValue;
                        if (available < wrapValue) {
                            dimension.finish(available);
                        } else {
                            dimension.finish(wrapValue);
                        }
                    }
                    // Once the height is known, the run is placed by bias inside the span. When
                    // both ends point at the same node, bias is forced to 0.5 and raw target
                    // values without margins are used.
                    if (dimension.resolved && list.size() > 0 && v.size() > 0) {
                        ActionBase startTarget = (ActionBase) list.get(0);
                        ActionBase endTarget = (ActionBase) v.get(0);
                        int startValue = startTarget.value;
                        int startPos = start.margin + startValue;
                        int endValue = endTarget.value;
                        int endPos = end.margin + endValue;
                        float bias = this.widget.verticalBias;
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startValue = startPos;
                            endValue = endPos;
                        }
                        // Example: startPos 108, endPos 492, height 200 and bias 0.3 give (492 -
                        // 108 - 200) * 0.3 + 108.5 = 163.7, cast to 163, so end becomes 363.
                        start.finish((int) ((endValue - startValue - dimension.value) * bias + (startValue + 0.5F)));
                        end.finish(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        updateCenter(widget.topAnchor, widget.bottomAnchor, 1);
    }

    /**
     * Only a resolved start is copied; otherwise widget.y keeps its previous value.
     */
    @Override // unnamed.ActionOwner
    public final void updateFromTarget() {
        ActionBase dependencyNode = this.start;
        if (dependencyNode.resolved) {
            this.widget.y = dependencyNode.value;
        }
    }

    /**
     * Clears all four nodes, drops the group and marks the run unresolved; baseline must already
     * be non-null because clear is called on it directly.
     */
    @Override // unnamed.ActionOwner
    public final void reset() {
        this.group = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    /**
     * Returns true for every behavior other than 3, and for behavior 3 only when
     * matchDefaultHeight is 0.
     */
    @Override // unnamed.ActionOwner
    public final boolean canResolve() {
        boolean z = false;
        if (this.dimensionBehavior != 3 || this.widget.matchDefaultHeight == 0) {
            z = true;
        }
        return z;
    }

    /**
     * Unlike reset, this keeps group and leaves the dimension node's stored values in place,
     * dropping only its resolved flag; start, end and baseline are cleared and then explicitly
     * marked unresolved.
     */
    public final void resetNodes() {
        this.resolved = false;
        ActionBase ver = this.start;
        ver.clear();
        ver.resolved = false;
        ver = this.end;
        ver.clear();
        ver.resolved = false;
        ver = this.baseline;
        ver.clear();
        ver.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        // The widget's debugName follows the fixed prefix, so a null name prints as the text null.
        StringBuilder stringBuilder = new StringBuilder("VerticalRun ");
        stringBuilder.append(this.widget.debugName);
        return stringBuilder.toString();
    }

    /**
     * For a measured widget the height is fixed first and nodes are linked with constant offsets.
     * Otherwise nodes are linked through the dimension node, so offsets depend on the height once
     * it resolves.
     */
    @Override // unnamed.ActionOwner
    public final void resolveDependencies() {
        ActionBase displayTargetDimension2 = this.baseline;
        ConstraintWidget widget = this.widget;
        ActionState dependencyNode = this.dimension;
        if (widget.measured) {
            dependencyNode.finish(widget.getHeight());
        }
        boolean dimensionResolved = dependencyNode.resolved;
        // Despite their names, list holds the nodes that depend on the dimension and v the nodes
        // the dimension waits on; an empty v at the end marks the dimension ready.
        ArrayList list = dependencyNode.dependencies;
        ArrayList v = dependencyNode.targets;
        ActionBase end = this.end;
        ActionBase start = this.start;
        if (!dimensionResolved) {
            // The entry at index 1 of dimensionBehaviors is the one that drives this run.
            this.dimensionBehavior = widget.dimensionBehaviors[1];
            if (widget.hasBaseline) {
                this.baselineDimension = new RunAnimator(this);
            }
            int behavior = this.dimensionBehavior;
            if (behavior != 3) {
                // Behavior 4 under a parent with behavior 1 takes the parent's height minus both
                // margins and ties start and end to the parent's; parent height 600 with margins
                // 16 and 24 gives 560, and linking stops there.
                if (behavior == 4) {
                    ConstraintWidget parent = widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == 1) {
                        int i2 = parent.getHeight() - widget.topAnchor.getMargin() - widget.bottomAnchor.getMargin();
                        addTarget(start, parent.verticalRun.start, widget.topAnchor.getMargin());
                        addTarget(end, parent.verticalRun.end, -widget.bottomAnchor.getMargin());
                        dependencyNode.finish(i2);
                        return;
                    }
                }
                if (behavior == 1) {
                    dependencyNode.finish(widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            // An already resolved height under behavior 4 only needs the two parent links before
            // returning.
            ConstraintWidget parent = widget.parent;
            if (parent != null && parent.dimensionBehaviors[1] == 1) {
                addTarget(start, parent.verticalRun.start, widget.topAnchor.getMargin());
                addTarget(end, parent.verticalRun.end, -widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean resolvedNow = dependencyNode.resolved;
        if (resolvedNow) {
            // For a measured widget every offset is a constant, because the height is final; each
            // branch below returns, so the second linking pass is never reached.
            if (widget.measured) {
                ConstraintAnchor[] anchors = widget.anchors;
                ConstraintAnchor anchor = anchors[2];
                ConstraintAnchor topTarget = anchor.target;
                // With both anchors[2] and anchors[3] set, a chain member stores only the margins
                // on start and end; otherwise each end follows its anchor target and both get
                // delegateToWidgetRun.
                if (topTarget != null && anchors[3].target != null) {
                    if (widget.isInVerticalChain()) {
                        start.margin = widget.anchors[2].getMargin();
                        end.margin = -widget.anchors[3].getMargin();
                    } else {
                        ActionBase dependencyNode2 = ActionOwner.getTarget(widget.anchors[2]);
                        if (dependencyNode2 != null) {
                            addTarget(start, dependencyNode2, widget.anchors[2].getMargin());
                        }
                        ActionBase dependencyNode3 = ActionOwner.getTarget(widget.anchors[3]);
                        if (dependencyNode3 != null) {
                            addTarget(end, dependencyNode3, -widget.anchors[3].getMargin());
                        }
                        start.delegateToWidgetRun = true;
                        end.delegateToWidgetRun = true;
                    }
                    if (widget.hasBaseline) {
                        addTarget(displayTargetDimension2, start, widget.baselineDistance);
                        return;
                    }
                    return;
                }
                // Only anchors[2] is set: start follows its target and end sits the resolved
                // height below start.
                if (topTarget != null) {
                    ActionBase dependencyNode2 = ActionOwner.getTarget(anchor);
                    if (dependencyNode2 != null) {
                        addTarget(start, dependencyNode2, widget.anchors[2].getMargin());
                        addTarget(end, start, dependencyNode.value);
                        if (widget.hasBaseline) {
                            addTarget(displayTargetDimension2, start, widget.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                // Only anchors[3] is set: end follows its target and start sits the resolved
                // height above it.
                ConstraintAnchor anchor2 = anchors[3];
                if (anchor2.target != null) {
                    ActionBase dependencyNode3 = ActionOwner.getTarget(anchor2);
                    if (dependencyNode3 != null) {
                        addTarget(end, dependencyNode3, -widget.anchors[3].getMargin());
                        addTarget(start, end, -dependencyNode.value);
                    }
                    if (widget.hasBaseline) {
                        addTarget(displayTargetDimension2, start, widget.baselineDistance);
                        return;
                    }
                    return;
                }
                // Only anchors[4] is set: the baseline follows its target, start sits
                // baselineDistance above it, and end sits the height below start.
                ConstraintAnchor anchor3 = anchors[4];
                if (anchor3.target != null) {
                    ActionBase dependencyNode4 = ActionOwner.getTarget(anchor3);
                    if (dependencyNode4 != null) {
                        addTarget(displayTargetDimension2, dependencyNode4, 0);
                        addTarget(start, displayTargetDimension2, -widget.baselineDistance);
                        addTarget(end, start, dependencyNode.value);
                        return;
                    }
                    return;
                }
                // With no constraint, a non-Guideline child that has a parent and no anchor 7
                // target is placed at its getY() offset from the parent's start.
                if (!(widget instanceof Guideline) && widget.parent != null && widget.getAnchor(7).target == null) {
                    addTarget(start, widget.parent.verticalRun.start, widget.getY());
                    addTarget(end, start, dependencyNode.value);
                    if (widget.hasBaseline) {
                        addTarget(displayTargetDimension2, start, widget.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // A pending height under behavior 3 waits on the parent's vertical dimension in mode 2, or
        // in mode 3 on this widget's horizontal dimension unless it is in a vertical chain or
        // matchDefaultWidth is also 3. The source lists this dimension as a dependent, and start
        // and end are registered as dependents of this dimension.
        if (!resolvedNow && this.dimensionBehavior == 3) {
            int matchDefault = widget.matchDefaultHeight;
            if (matchDefault != 2) {
                if (matchDefault == 3 && !widget.isInVerticalChain()) {
                    if (widget.matchDefaultWidth != 3) {
                        ActionBase larger = widget.horizontalRun.dimension;
                        v.add(larger);
                        larger.dependencies.add(dependencyNode);
                        dependencyNode.delegateToWidgetRun = true;
                        list.add(start);
                        list.add(end);
                    }
                }
            } else {
                ConstraintWidget parent = widget.parent;
                if (parent != null) {
                    ActionBase larger = parent.verticalRun.dimension;
                    v.add(larger);
                    larger.dependencies.add(dependencyNode);
                    dependencyNode.delegateToWidgetRun = true;
                    list.add(start);
                    list.add(end);
                }
            }
        } else {
            // In every other case, this run itself is registered on the dimension node.
            dependencyNode.addDependency(this);
        }
        // This second linking pass runs whenever the measured path did not return; offsets use
        // addDimensionTarget with a multiplier of 1 or -1 and a size node instead of a constant.
        ConstraintAnchor[] anchors = widget.anchors;
        ConstraintAnchor dependencyNode5 = anchors[2];
        if ((dependencyNode5.target != null) && (anchors[3].target != null)) {
            if (widget.isInVerticalChain()) {
                start.margin = widget.anchors[2].getMargin();
                end.margin = -widget.anchors[3].getMargin();
            } else {
                ActionBase list4 = ActionOwner.getTarget(widget.anchors[2]);
                ActionBase list2 = ActionOwner.getTarget(widget.anchors[3]);
                if (list4 != null) {
                    list4.addDependency(this);
                }
                if (list2 != null) {
                    list2.addDependency(this);
                }
                // With both ends constrained outside a chain, this run is registered on both
                // anchor targets and runType becomes 4, while start and end get no links here.
                this.runType = 4;
            }
            if (widget.hasBaseline) {
                addDimensionTarget(displayTargetDimension2, start, 1, this.baselineDimension);
            }
        } else if (dependencyNode5.target != null) {
            ActionBase list4 = ActionOwner.getTarget(dependencyNode5);
            if (list4 != null) {
                addTarget(start, list4, widget.anchors[2].getMargin());
                addDimensionTarget(end, start, 1, dependencyNode);
                if (widget.hasBaseline) {
                    addDimensionTarget(displayTargetDimension2, start, 1, this.baselineDimension);
                }
                // With a positive ratio and behavior 3 on both axes, the two dimension nodes are
                // cross-linked: this dimension waits on the horizontal one, is listed among its
                // dependents, and uses this run as updateDelegate.
                if (this.dimensionBehavior == 3 && widget.dimensionRatio > 0.0f) {
                    ActionOwner horizontalRun = widget.horizontalRun;
                    if (horizontalRun.dimensionBehavior == 3) {
                        horizontalRun.dimension.dependencies.add(dependencyNode);
                        v.add(widget.horizontalRun.dimension);
                        dependencyNode.updateDelegate = this;
                    }
                }
            }
        } else {
            ConstraintAnchor dependencyNode6 = anchors[3];
            if (dependencyNode6.target != null) {
                ActionBase list4 = ActionOwner.getTarget(dependencyNode6);
                if (list4 != null) {
                    addTarget(end, list4, -widget.anchors[3].getMargin());
                    // The multiplier -1 places start one height above end.
                    addDimensionTarget(start, end, -1, dependencyNode);
                    if (widget.hasBaseline) {
                        addDimensionTarget(displayTargetDimension2, start, 1, this.baselineDimension);
                    }
                }
            } else {
                dependencyNode6 = anchors[4];
                if (dependencyNode6.target != null) {
                    ActionBase list4 = ActionOwner.getTarget(dependencyNode6);
                    if (list4 != null) {
                        addTarget(displayTargetDimension2, list4, 0);
                        // start sits one baselineDimension above the baseline, and end sits one
                        // height below start.
                        addDimensionTarget(start, displayTargetDimension2, -1, this.baselineDimension);
                        addDimensionTarget(end, start, 1, dependencyNode);
                    }
                } else if (!(widget instanceof Guideline)) {
                    ConstraintWidget parent = widget.parent;
                    if (parent != null) {
                        addTarget(start, parent.verticalRun.start, widget.getY());
                        addDimensionTarget(end, start, 1, dependencyNode);
                        if (widget.hasBaseline) {
                            addDimensionTarget(displayTargetDimension2, start, 1, this.baselineDimension);
                        }
                        if (this.dimensionBehavior == 3 && widget.dimensionRatio > 0.0f) {
                            ActionOwner horizontalRun = widget.horizontalRun;
                            if (horizontalRun.dimensionBehavior == 3) {
                                horizontalRun.dimension.dependencies.add(dependencyNode);
                                v.add(widget.horizontalRun.dimension);
                                dependencyNode.updateDelegate = this;
                            }
                        }
                    }
                }
            }
        }
        // A dimension with nothing to wait on is marked ready, which apply checks before it
        // derives the height.
        if (v.size() == 0) {
            dependencyNode.ready = true;
        }
    }
}
