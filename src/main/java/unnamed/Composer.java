package unnamed;

import java.util.ArrayList;

/**
 * Composes into a tree of groups that outlives a pass. A later pass walks the same groups: it reads
 * the remembered values back, reuses the nodes and skips what the changed flags allow. A group
 * whose key differs from the one stored at its place is replaced together with its nodes.
 */
public final class Composer {
    static final int NODE_KEY = 125;

    static final class Group {
        final int key;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        // Cursors of the current pass; nodeIndex counts the nodes emitted into node so far.
        int nextSlot, nextChild, nodeIndex;
        boolean startedInserting;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }
    }

    public boolean inserting;
    ComposeContext locals = ComposeContext.EMPTY;
    final Group root = new Group(0, null);
    Group group = root;
    LayoutNode current;
    private boolean slotRead;

    public Composer(LayoutNode rootNode) {
        root.node = rootNode;
    }

    /** Runs one pass of content over the groups of the previous passes. */
    public void compose(kotlin.jvm.functions.Function2 content, int changed) {
        group = root;
        current = root.node;
        root.nextSlot = root.nextChild = root.nodeIndex = 0;
        inserting = root.children.isEmpty() && root.slots.isEmpty();
        content.invoke(this, changed);
        trim(root);
    }

    /** True when the group must run: its inputs changed, force is set, or nothing is stored yet. */
    public boolean shouldExecute(int force, boolean changed) {
        return changed || (force & 1) != 0 || inserting;
    }

    /** Keeps the rest of the current group as the previous pass left it. */
    public void skipToGroupEnd() {
        Group g = group;
        Group nodes = nodeGroup(g);
        for (int i = g.nextChild; i < g.children.size(); i++) {
            nodes.nodeIndex += nodeCount(g.children.get(i));
        }
        g.nextChild = g.children.size();
        g.nextSlot = g.slots.size();
    }

    public void startReplaceGroup(int key) {
        Group parent = group;
        Group g = null;
        if (!inserting && parent.nextChild < parent.children.size()) {
            g = parent.children.get(parent.nextChild);
            if (g.key != key) {
                drop(parent.children.remove(parent.nextChild));
                g = null;
            }
        }
        if (g == null) {
            g = new Group(key, parent);
            parent.children.add(parent.nextChild, g);
            if (!inserting) {
                inserting = g.startedInserting = true;
            }
        }
        parent.nextChild++;
        g.nextSlot = g.nextChild = g.nodeIndex = 0;
        group = g;
    }

    public void startReusableNode() {
        startReplaceGroup(NODE_KEY);
    }

    public void createNode(Wiring factory) {
        LayoutNode node = factory.create();
        group.node = node;
        Group parent = nodeGroup(group.parent);
        parent.node.insertChild(parent.nodeIndex, node);
        current = node;
    }

    public void useNode() {
        current = group.node;
    }

    /** Ends the current group; isNode tells that it held a node, which then counts in its parent. */
    public void end(boolean isNode) {
        Group g = group;
        trim(g);
        if (g.startedInserting) {
            inserting = g.startedInserting = false;
        }
        group = g.parent;
        if (isNode) {
            Group parent = nodeGroup(group);
            parent.nodeIndex++;
            current = parent.node;
        }
    }

    public Object rememberedValue() {
        Group g = group;
        slotRead = !inserting && g.nextSlot < g.slots.size();
        return slotRead ? g.slots.get(g.nextSlot++) : Markers.EMPTY;
    }

    /** Stores value in the slot rememberedValue just read, or in a new one. */
    public void updateRememberedValue(Object value) {
        Group g = group;
        if (!inserting && slotRead) {
            g.slots.set(g.nextSlot - 1, value);
        } else {
            g.slots.add(g.nextSlot++, value);
        }
        slotRead = false;
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != Markers.EMPTY && CollectionUtils.areEqual(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public ComposeContext currentLocalMap() {
        return locals;
    }

    public Object consume(StateLocals key) {
        return locals.get(key);
    }

    /** Applies value to the current node through slot. */
    public void apply(Object value, CompositionSlot slot) {
        slot.set(current, value);
    }

    private void trim(Group g) {
        while (g.children.size() > g.nextChild) {
            drop(g.children.remove(g.children.size() - 1));
        }
        while (g.slots.size() > g.nextSlot) {
            g.slots.remove(g.slots.size() - 1);
        }
    }

    private static Group nodeGroup(Group g) {
        while (g.node == null) {
            g = g.parent;
        }
        return g;
    }

    private static int nodeCount(Group g) {
        if (g.node != null) {
            return 1;
        }
        int count = 0;
        for (Group child : g.children) {
            count += nodeCount(child);
        }
        return count;
    }

    private static void drop(Group g) {
        if (g.node != null) {
            g.node.parent.removeChild(g.node);
        } else {
            for (Group child : g.children) {
                drop(child);
            }
        }
    }
}
