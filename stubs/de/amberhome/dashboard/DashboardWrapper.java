// Stand-in for the Dashboard library for B4A (served by no registry): only constructed here.
package de.amberhome.dashboard;

public class DashboardWrapper {
}
