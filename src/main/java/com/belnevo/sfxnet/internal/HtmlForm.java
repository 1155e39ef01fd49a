/*
 * Renders a form element named by its unique ID, with method, action, target and enctype stored in
 * the attribute collection and empty values passed on as null. At render time name, method and
 * action are written first and removed from the collection so the base pass cannot write them
 * again, and the page writes its own output before and after the children. Initialisation
 * registers the form with its page, so a page must be present by then.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class HtmlForm extends HtmlContainerControl
{
	private static final String nameAttribute = "name";
	private static final String methodAttribute = "method";
	private static final String actionAttribute = "action";
	private static final String targetAttribute = "target";
	private static final String enctypeAttribute = "enctype";

	public HtmlForm()
	{
		super("form");
	}

	public String getName()
	{
		return this.getUniqueID();
	}

	public void setName(String value)
	{
		// The name always comes from the unique ID
	}

	public String getMethod()
	{
		String s = this.getAttributes().getAttribute("method");
		if (s == null)
		{
			// An unset method reads as post, and renderAttributes writes that default.
			return "post";
		}
		return s;
	}

	public void setMethod(String value)
	{
		this.getAttributes().addAttribute("method", nullIfEmpty(value));
	}

	public String getAction()
	{
		String s = this.getAttributes().getAttribute("action");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setAction(String value)
	{
		this.getAttributes().addAttribute("action", nullIfEmpty(value));
	}

	public String getTarget()
	{
		String s = this.getAttributes().getAttribute("target");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setTarget(String value)
	{
		this.getAttributes().addAttribute("target", nullIfEmpty(value));
	}

	public String getEnctype()
	{
		String s = this.getAttributes().getAttribute("enctype");
		if (s == null)
		{
			return "";
		}
		return s;
	}

	public void setEnctype(String value)
	{
		this.getAttributes().addAttribute("enctype", nullIfEmpty(value));
	}

	@Override
	public String getUniqueID()
	{
		// Inside any naming container other than the page, a fixed name replaces the hierarchical
		// unique ID.
		if (this.getNamingContainer() == this.getPage())
		{
			return super.getUniqueID();
		}
		return "form1";
	}

	@Override
	protected void renderAttributes(HtmlTextWriter writer)
	{
		if (this.getPage() != null)
		{
			writer.writeAttribute("name", this.getName());
		}
		this.getAttributes().removeAttribute("name");
		writer.writeAttribute("method", this.getMethod());
		this.getAttributes().removeAttribute("method");
		writer.writeAttribute("action", this.getAction());
		this.getAttributes().removeAttribute("action");
		super.renderAttributes(writer);
	}

	@Override
	protected void renderChildren(HtmlTextWriter writer)
	{
		WebPage page = this.getPage();
		if (page != null)
		{
			// The page's output keyed by this form's unique ID comes before the children, and the
			// callback output after them; with no page only the children are written.
			page.renderPage(writer, this.getUniqueID());
		}
		super.renderChildren(writer);
		if (page != null)
		{
			page.renderCallback(writer, this.getUniqueID());
		}
	}

	@Override
	protected void onInit(EventArgs e)
	{
		super.onInit(e);
		this.getPage().setMasterPage(this);
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}
