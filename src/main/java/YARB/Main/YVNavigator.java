/*
 * Shows the configurations held by the visualization manager as a Swing tree inside an internal
 * frame: a fixed root, one child per container, and that container's file source, filters and
 * viewer beneath it. The constructor builds the model and loads the icons. It calls initComponents
 * to create the tree, then attaches the model and renderer, fills the tree, and registers the
 * frame with the navigation director. Selecting a node hands the object in its TreeNodeInfo to the
 * director as the active object; setVisibleObject goes the other way and scrolls to the node
 * holding a given object. PopulateTree discards and rebuilds all nodes on every call.
 */
package YARB.Main;

import YARB.Interfaces.IConfigurable;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IFileSource;
import YARB.Interfaces.IVisualContainer;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public
class YVNavigator extends JInternalFrame
{

    public
    YVNavigator(String title)
    {
		super(title,
			  true, //resizable
			  false, //closable
			  false, //maximizable
			  true); //iconifiable
		// The root carries a name-only TreeNodeInfo, so its object is null and selecting it makes
		// the active object null.
		rootNode = new DefaultMutableTreeNode(new TreeNodeInfo("YARB Configurations"));
		treeModel = new DefaultTreeModel(rootNode);
		treeModel.addTreeModelListener(new MyTreeModelListener());
		// Each icon is loaded from the classpath once here and shared by every node of that kind.
		m_FilterIcon     = new ImageIcon(getClass().getResource("/YARB/images/DataFilter.gif"));
		m_ViewerIcon     = new ImageIcon(getClass().getResource("/YARB/images/DataViewer.gif"));
		m_FileSourceIcon = new ImageIcon(getClass().getResource("/YARB/images/FileSource.gif"));
		m_ContainerIcon  = new ImageIcon(getClass().getResource("/YARB/images/Configuration.gif"));

		// Tree is created inside initComponents, so this call must come before any of the Tree
		// calls below.
		initComponents();
		Tree.setModel(treeModel);
		Tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		Tree.setShowsRootHandles(true);
		Tree.setCellRenderer(new MyRenderer(this));
		// A JTree shows renderer tooltips only after it is registered with the shared tooltip
		// manager.
		ToolTipManager.sharedInstance().registerComponent(Tree);
		setSize(300,400);

		PopulateTree();
		YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
		dir.setVNavigator(this);
		// The tree starts with no selection, so the director is told that no object is active.
		dir.setActiveObject(null);
    }
    
    /** 
     * A TreeNodeInfo holds node specific information.
     */
    private
    class TreeNodeInfo
    {
        /**
         * Object nodes get an icon and an object with an empty name; label nodes get only a name,
         * so icon and object stay null.
         */
        private ImageIcon m_Icon;
        private IConfigurable m_Object;
		private String m_strName;
        public
        TreeNodeInfo(IConfigurable o, ImageIcon icon)
        {
			m_Object    = o;
			m_Icon      = icon;
			m_strName   = "";
        }
		public
		TreeNodeInfo(String strName)
		{
			m_Object  = null;
			m_Icon    = null;
			m_strName = strName;
		}
        public ImageIcon  getIcon()   {return m_Icon;}
        public IConfigurable getObject() {return m_Object;}
        /**
         * The default renderer uses toString as the label, so object nodes always show the
         * object's current name.
         */
        public String toString(){ 
			String     str   = null;
			if (m_Object != null)
			{
				str = m_Object.getName();
			}
			else
			{
				str = m_strName;
			}
			return str;
		}
    }
    /** 
     * A renderer to set the icon depending on the node type.
     */
    private static
    class MyRenderer extends DefaultTreeCellRenderer
    {
        private final YVNavigator owner;
        
        public
        MyRenderer(YVNavigator owner)
        {
            this.owner = owner;
        }
        
        @Override
        public Component
        getTreeCellRendererComponent(JTree tree,
                                     Object value,
                                     boolean sel,
                                     boolean expanded,
                                     boolean leaf,
                                     int row,
                                     boolean hasFocus
                                     )
        {
            // The super call sets the label and the default icon. The icon is only replaced when
            // the node carries one, and only nodes that hold an object get a tooltip.
            super.getTreeCellRendererComponent(
				tree,
				value,
				sel,
				expanded,
				leaf,
				row,
				hasFocus);
			// Every rendered node must be a DefaultMutableTreeNode whose user object is a
			// TreeNodeInfo, or these casts throw.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
			TreeNodeInfo nodeInfo = (TreeNodeInfo)node.getUserObject();
			if  (nodeInfo.getIcon() != null)
			{
				setIcon(nodeInfo.getIcon());
			}
			if (nodeInfo.getObject() != null)
			{
				setToolTipText(nodeInfo.getObject().toString());
			}
			else
			{
				// The renderer component is reused for every row, so the tooltip must be cleared
				// here; otherwise a label node would keep the previous row's tooltip.
				setToolTipText(null);
			}
			return this;
        }        
    }   
    /**
     * Listener
     */
    class MyTreeModelListener implements TreeModelListener
    {
		public void treeNodesChanged(TreeModelEvent e) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getTreePath().getLastPathComponent();
			
			/*
			 * If the event lists children, then the changed
			 * node is the child of the node we've already
			 * gotten.  Otherwise, the changed node and the
			 * specified node are the same.
			 */
			try {
				// When the event lists no children, getChildIndices gives null and this access
				// throws; the catch then leaves node as the path's last component.
				int index = e.getChildIndices()[0];
				node = (DefaultMutableTreeNode)(node.getChildAt(index));
			} catch (NullPointerException exc) {}
			
			// The listener only prints the changed node; it changes no state.
			System.out.println("The user has finished editing the node.");
			System.out.println("New value: " + node.getUserObject());
		}
		public void treeNodesInserted(TreeModelEvent e) {
		}
		public void treeNodesRemoved(TreeModelEvent e) {
		}
		public void treeStructureChanged(TreeModelEvent e) {
		}
    }

	public
	void PopulateTree()
	{
		DefaultMutableTreeNode pCont;
		IVisualContainer       vc;
		IFileSource            fs;
		IDataFilter            df;
		IDataViewer            dv;
		YVisualizationManager ym = YVisualizationManager.exemplar();
		// Children appear in this order: the file source, then the filters in index order with
		// null ones skipped, then the viewer. Example: a container with a source, two filters and
		// no viewer gets three children.
		clear();
		for (int i = 0; i < ym.getNumbVContainers(); i++)
		{
			vc    = ym.getVContainer(i);
			pCont = new DefaultMutableTreeNode(new TreeNodeInfo(vc,m_ContainerIcon));
			rootNode.add(pCont);
			fs = vc.getFileSource();
			if (fs != null)
			{
				pCont.add(new DefaultMutableTreeNode(new TreeNodeInfo(fs,m_FileSourceIcon)));
			}
			for (int k = 0; k < vc.numbOfDataFilter(); k++)
			{
				df = vc.getDataFilter(k);
				if (df != null)
				{
					pCont.add(new DefaultMutableTreeNode(new TreeNodeInfo(df,m_FilterIcon)));
				}
			}
			dv = vc.getDataView();
			if (dv != null)
			{
				pCont.add(new DefaultMutableTreeNode(new TreeNodeInfo(dv,m_ViewerIcon)));
			}
		}
		// The nodes were added without model events, so the tree is told to show them.
		treeModel.reload();
	}

	public
	void setVisibleObject(IConfigurable o)
	{
		// A null object returns at once; searchNodeByObject would otherwise match the root, whose
		// object is null.
		if (o == null)
			return;
		TreePath path;
		DefaultMutableTreeNode node = searchNodeByObject(rootNode,o);
		if (node != null)
		{
			// A node with children is a container, and scrolling to its first child expands it so
			// its parts are shown.
			if (node.getChildCount() > 0)
			{
				DefaultMutableTreeNode chld = (DefaultMutableTreeNode)node.getFirstChild();
				path   = new TreePath(chld.getPath());
			}
			else
			{
				path   = new TreePath(node.getPath());
			}
			Tree.scrollPathToVisible(path);
		}
	}
	private
	DefaultMutableTreeNode searchNodeByObject(DefaultMutableTreeNode root, IConfigurable o)
	{
		Enumeration               e;
		DefaultMutableTreeNode node;
		TreeNodeInfo           info;
		// Breadth-first order with identity comparison, so the shallowest matching node is
		// returned.
		e = root.breadthFirstEnumeration();
		while (e.hasMoreElements())
		{
			node = (DefaultMutableTreeNode)e.nextElement();
			info = (TreeNodeInfo)node.getUserObject();
			if (info.getObject() == o)
				return node;
		}
		return null;
	}

	protected void clear()
	{
		rootNode.removeAllChildren();
		// removeAllChildren fires no model events, so reload is needed for the tree to drop the
		// old rows.
		treeModel.reload();
	}

	protected void removeCurrentNode() 
	{
		TreePath currentSelection = Tree.getSelectionPath();
		if (currentSelection != null) 
		{
			DefaultMutableTreeNode currentNode =
				(DefaultMutableTreeNode)(currentSelection.getLastPathComponent());
			MutableTreeNode parent = (MutableTreeNode)(currentNode.getParent());
			// Only the root has no parent, so the root is never removed; removeNodeFromParent
			// fires the events that update the view.
			if (parent != null) 
			{
				treeModel.removeNodeFromParent(currentNode);
				return;
			}
		} 
	}

	/** Add child to the currently selected node. */
	protected DefaultMutableTreeNode addObject(Object child) 
	{
		// With nothing selected the new node goes under the root, and it is scrolled into view.
		DefaultMutableTreeNode parentNode = null;
		TreePath parentPath = Tree.getSelectionPath();

		if (parentPath == null) 
		{
			parentNode = rootNode;
		} 
		else 
		{
			parentNode = (DefaultMutableTreeNode)
				(parentPath.getLastPathComponent());
		}

		return addObject(parentNode, child, true);
	}

	protected DefaultMutableTreeNode
		addObject(DefaultMutableTreeNode parent,
				  Object child)
	{
		// This overload adds the node without scrolling to it.
		return addObject(parent, child, false);
	}

	protected DefaultMutableTreeNode
		addObject(DefaultMutableTreeNode parent,
				  Object child, 
				  boolean shouldBeVisible) 
	{
		// The child is stored as the user object as it is, not wrapped in a TreeNodeInfo.
		DefaultMutableTreeNode childNode = 
			new DefaultMutableTreeNode(child);

		if (parent == null) {
			parent = rootNode;
		}

		// Inserting at index getChildCount appends the node, and insertNodeInto fires the event
		// that makes the tree show it.
		treeModel.insertNodeInto(childNode, parent, 
								 parent.getChildCount());

		//Make sure the user can see the lovely new node.
		if (shouldBeVisible) {
			Tree.scrollPathToVisible(new TreePath(childNode.getPath()));
		}
		return childNode;
	}

    private javax.swing.JScrollPane TreeView;
    private javax.swing.JTree Tree;
    /**
     * The root node and model are shared by the build, search, clear and add methods.
     */
    protected DefaultMutableTreeNode rootNode;
    protected DefaultTreeModel treeModel;
    protected ImageIcon m_FilterIcon;
    protected ImageIcon m_ViewerIcon;
    protected ImageIcon m_FileSourceIcon;
    protected ImageIcon m_ContainerIcon;


    private void initComponents()
    {
        TreeView = new javax.swing.JScrollPane();
        Tree = new javax.swing.JTree();
        
        getContentPane().setLayout(new java.awt.BorderLayout());
        
        // Selection changes are forwarded to TreeValueChanged, which informs the navigation
        // director.
        Tree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
		    public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
		        TreeValueChanged(evt);
		    }
		});
        
        TreeView.setViewportView(Tree);
        
        getContentPane().add(TreeView, java.awt.BorderLayout.CENTER);
        
    }

    private void TreeValueChanged(final javax.swing.event.TreeSelectionEvent evt)
    {
    	YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
    	TreePath tp = evt.getNewLeadSelectionPath();
    	// A cleared selection gives no new lead path; returning here leaves the director's
    	// previous active object in place.
    	if (tp == null) return;
    	DefaultMutableTreeNode node = (DefaultMutableTreeNode)tp.getLastPathComponent();
    	if (node == null) return;
    	TreeNodeInfo tni = (TreeNodeInfo)node.getUserObject();
    	if (tni == null) return;
    	
    	// Label nodes, including the root, pass null as the active object.
    	dir.setActiveObject(tni.getObject());
    }
}
