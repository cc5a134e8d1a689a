/*
 * Keeps an ed2 that maps each node to a lazily created list of the nodes it points to, and sorts
 * depth first so that a node comes after everything reachable through its list; any cycle throws a
 * RuntimeException. Edge lists come from the pool, and clear hands them back to it for later
 * addEdge calls. The result and visited fields are reused by each topologicalSort call, so the
 * returned list changes on the next sort.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.ed2;

/**
 * Directed graph of nodes and their edges, with a depth-first topological sort
 * that fails on cycles.
 */
public final class DependencyGraph {
	public final ObjectPool pool = new SimpleObjectPool(10);
	public final ed2 adjacency = new ed2();
	public final ArrayList<Object> result = new ArrayList<>();
	/**
	 * Holds only the nodes on the current recursion path, not every node seen; finished nodes are
	 * tracked by being in the sorted list.
	 */
	public final HashSet<Object> visited = new HashSet<>();

	public void addNode(Object node) {
		if (!adjacency.containsKey(node)) {
			adjacency.put(node, null);
		}
	}

	public void addEdge(Object node, Object incomingNode) {
		if (!adjacency.containsKey(node) || !adjacency.containsKey(incomingNode)) {
			throw new IllegalArgumentException("All nodes must be present in the graph before being"
					+ " added as an edge");
		}

		ArrayList<Object> edges = (ArrayList<Object>) adjacency.get(node);
		if (edges == null) {
			edges = obtainList();
			adjacency.put(node, edges);
		}

		edges.add(incomingNode);
	}

	public void clear() {
		for (int i = 0, count = adjacency.size(); i < count; i++) {
			ArrayList<Object> list = (ArrayList<Object>) adjacency.j(i);
			if (list != null) {
				recycleList(list);
			}
		}

		adjacency.clear();
	}

	public boolean contains(Object node) {
		return adjacency.containsKey(node);
	}

	public final void visit(Object node, ArrayList<Object> sorted, HashSet<Object> visited) {
		// Example: with edges A→B and B→A, visiting A marks A and visits B, and B's list leads
		// back to A, which is in visited but not yet in sorted, so this throws.
		if (sorted.contains(node)) {
			return;
		} else if (visited.contains(node)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}

		visited.add(node);

		final ArrayList<Object> edges = (ArrayList<Object>) adjacency.get(node);
		if (edges != null) {
			for (int i = 0, size = edges.size(); i < size; i++) {
				visit(edges.get(i), sorted, visited);
			}
		}

		// Leaving the path before emitting lets other branches reach the node again without a
		// false cycle error, and emitting after all edge targets gives B before A for the edge
		// A→B.
		visited.remove(node);
		sorted.add(node);
	}

	public final ArrayList<Object> obtainList() {
		ArrayList<Object> list = (ArrayList<Object>) pool.acquire();
		return list == null ? new ArrayList<>() : list;
	}

	public final void recycleList(ArrayList<Object> list) {
		list.clear();
		pool.release(list);
	}

	public List<Object> getIncomingNodes(Object node) {
		// Stays null when no edge list contains the node, so callers get null rather than an empty
		// list.
		List<Object> nodes = null;

		for (int i = 0, count = adjacency.size(); i < count; i++) {
			final ArrayList<Object> edges = (ArrayList<Object>) adjacency.j(i);
			if (edges != null && edges.contains(node)) {
				if (nodes == null) {
					nodes = new ArrayList<>();
				}
				nodes.add(adjacency.f(i));
			}
		}

		return nodes;
	}

	public ArrayList<Object> topologicalSort() {
		this.result.clear();
		this.visited.clear();

		for (int i = 0, size = adjacency.size(); i < size; i++) {
			visit(adjacency.f(i), this.result, this.visited);
		}

		return result;
	}

	public boolean hasIncoming(Object node) {
		for (int i = 0, count = adjacency.size(); i < count; i++) {
			final ArrayList<Object> edges = (ArrayList<Object>) adjacency.j(i);
			if (edges != null && edges.contains(node)) {
				return true;
			}
		}
		return false;
	}
}
