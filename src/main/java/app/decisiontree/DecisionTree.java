/*
 * Rebuilds a binary tree from one semicolon-separated text line. loadTrees drops everything before
 * the first semicolon and passes the remaining tokens, in preorder, to inflateNode. inflateNode
 * takes one token per node and recurses left and then right over the same shrinking list, so each
 * call starts where the previous one stopped.
 */
package app.decisiontree;

import java.util.ArrayList;
import java.util.Arrays;

import text.TextBuilder;

/**
 * 定义一棵树
 */
public final class DecisionTree {

    public TreeNode root = null;

    /**
     * 根据data加载并构建树
     */
    public final void loadTrees(String treeInfos) {
        // A line without any semicolon has no node section, so it is logged and rejected with an
        // exception.
        int startPos = treeInfos.indexOf(";");
        if (startPos < 0) {
            TextBuilder.logError("DecisionTree", "treeInfos format error:" + treeInfos);
            throw new IllegalArgumentException("treeInfos format error for:" + treeInfos);
        }

        // 跳过第一个分号之前的内容
        String treeInfoNodes = treeInfos.substring(startPos + 1);

        String[] treeInfoNodeList = treeInfoNodes.split(";");
        // The tokens are copied into an ArrayList because inflateNode removes them as it consumes
        // them.
        root = inflateNode(new ArrayList<>(Arrays.asList(treeInfoNodeList)));
    }

    /**
     * 定义树中节点
     */
    public static final class TreeNode {
        public boolean valid;
        public double splitValue = 1.1;

        public int featureIndex = -100;

        public double minValue = -100;

        public TreeNode left;
        public TreeNode right;
    }

    /**
     * 递归构建树
     */
    public static TreeNode inflateNode(ArrayList<String> nodes) {
        int nodeLen = nodes.size();
        if (nodeLen < 1) {
            return null;
        }

        // A "null" token, in any letter case, marks an absent child and is consumed.
        if ("null".equalsIgnoreCase(nodes.get(0))) {
            nodes.remove(0);
            return null;
        }

        TreeNode curr = new TreeNode();
        String dataStr = nodes.get(0);

        String[] dataArray = dataStr.split(",");
        // A token without exactly five comma fields is logged, and the node keeps its defaults;
        // field 1 is never read. Example: "1,x,2,0.5,3.0" gives valid true, featureIndex 2,
        // minValue 0.5 and splitValue 3.0.
        if (dataArray.length != 5) {
            TextBuilder.logError("DecisionTree", "inflateData exception dataStr:" + dataStr + "," +
                Arrays.toString(dataArray));
        } else {
            try {
                curr.valid = dataArray[0].equals("1");
                curr.featureIndex = Integer.parseInt(dataArray[2]);
                curr.minValue = Double.parseDouble(dataArray[3]);
                curr.splitValue = Double.parseDouble(dataArray[4]);
            } catch (NumberFormatException e) {
                TextBuilder.logException("DecisionTree", "inflateData NumberFormatException for:" + dataStr, e);
            }
        }

        // The token is removed only after parsing, so the recursive calls see the next preorder
        // token; when the tokens run out, the children become null.
        nodes.remove(0);
        curr.left = inflateNode(nodes);
        curr.right = inflateNode(nodes);
        return curr;
    }
}
