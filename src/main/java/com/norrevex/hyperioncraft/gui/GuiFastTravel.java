/*
 * Shows the fast-travel screen for the block at x, y, z. The screen has a name box, add and remove
 * buttons, a lock button and a scrolling list of teleport buttons. The list is built from the
 * client-side public point list or from the current player's private list. Which list is shown
 * follows the tile's lock flag, and the lock button flips it. Adding, removing, locking and
 * teleporting go to the server as packets, after which the button list is rebuilt from whatever
 * the client handler holds. Teleport buttons take ids from 3 upward so that id minus 3 is the
 * point's index, and scrolling shows a window of 12 of them.
 */
package com.norrevex.hyperioncraft.gui;

import com.norrevex.hyperioncraft.gui.buttons.ButtonAddRemove;
import com.norrevex.hyperioncraft.gui.buttons.ButtonLock;
import com.norrevex.hyperioncraft.gui.buttons.ButtonTeleport;
import com.norrevex.hyperioncraft.handler.FastTravelPosition;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.packets.FastTravelAddPacket;
import com.norrevex.hyperioncraft.packets.FastTravelRemovePacket;
import com.norrevex.hyperioncraft.packets.FastTravelTeleportPlayer;
import com.norrevex.hyperioncraft.packets.LockFastTravelPacket;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;
import com.norrevex.hyperioncraft.utility.HUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.item.EnumRarity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiFastTravel extends GuiScreen{

	private static ResourceLocation     tex         = new ResourceLocation("hyperioncraft", "textures/gui/FastTravelGui.png");
	private TileEntityFastTravel        tile;
	private String                      username;
	/**
	 * True means the public list is shown and edited; it starts as the inverse of the tile's lock
	 * flag.
	 */
	private boolean                     isGlobal;
	private int                         dimensionID;
	/**
	 * Coordinates of the block that opened the screen, sent in every packet and compared against
	 * each point to mark the button for this block.
	 */
	int x, y, z;

	/**
	 * Size of the background region drawn from the texture; every control is placed relative to
	 * the top-left corner found by centring this box on the screen.
	 */
	private static               int    xSize       = 215;
	private static               int    ySize       = 241;

	private GuiTextField textBox;
	private FontRenderer fontRenderer;

	/**
	 * Ids 0, 1 and 2 are add, remove and lock, so a teleport button's id minus this value is its
	 * index in the shown point list.
	 */
	public static final int TELEPORT_BUTTON_ID_START = 3;
	private final static int MAX_BUTTONS = 12;

	/**
	 * Time and id of the previous enabled button click, used by the action handler to detect a
	 * double click.
	 */
	private long lastClicked = Minecraft.func_71386_F();
	private int lastIDClicked = -1;

	private GuiButton selectedButton;
	/**
	 * Fraction from 0 to 1 of the maximum scroll; it becomes a row offset by rounding
	 * currentScroll times (points minus 12).
	 */
	private float currentScroll;
	
	/**
	 * Static, so it is shared by all screens and refilled on each construction, with later writes
	 * for the same id overwriting earlier ones.
	 */
	protected static HashMap<Integer, String> dimensionNames = new HashMap<>();

	/**
	 * canPlayerModify and the lock toggle read this, so the block at x, y, z is expected to hold a
	 * TileEntityFastTravel.
	 */
	private TileEntityFastTravel fastTravel;

	public GuiFastTravel(int x, int y, int z, World world, String username){
		this.username = username;
		this.dimensionID = world.field_73011_w.field_76574_g;

		this.x = x;
		this.y = y;
		this.z = z;
		
		field_146291_p = true;
		
		TileEntity tile = world.func_147438_o(x, y, z);
		if(tile instanceof TileEntityFastTravel){
			this.fastTravel = (TileEntityFastTravel) tile;
			this.isGlobal = !fastTravel.isLocked;
		}
		
		// Collects a display name for every registered dimension so tooltips can show which
		// dimension a point is in.
		Integer[] dimensionIds = DimensionManager.getStaticDimensionIDs();
		int count = dimensionIds.length;

		for (int index = 0; index < count; ++index) {
			int dimensionId = dimensionIds[index];
			WorldProvider provider = DimensionManager.createProviderFor(dimensionId);
			dimensionNames.put(dimensionId, provider.func_80007_l());
		}
	}

	@SuppressWarnings("unchecked")
	public void func_73866_w_(){
		// Init runs again when the screen is resized, so every control is cleared and rebuilt at
		// the newly centred positions.
		field_146292_n.clear();

	    fontRenderer = field_146297_k.field_71466_p;
	    // Key repeat lets a held key keep typing or deleting in the name box.
	    Keyboard.enableRepeatEvents(true);
	    textBox = new GuiTextField(fontRenderer, (field_146294_l - xSize)/2 + 23, (field_146295_m - ySize)/2 + 40, 120, fontRenderer.field_78288_b + 4);
	    // Names are capped at 20 characters, and the box starts focused only for a player allowed
	    // to edit.
	    textBox.func_146203_f(20);
	    textBox.func_146185_a(true);
	    textBox.func_146193_g(0xffffff);
	    textBox.func_146205_d(true);
	    textBox.func_146195_b(canPlayerModify());

	    // The positions of these three buttons match the hit boxes in isAddButton, isRemoveButton
	    // and isPublicPrivateButton, which drive the tooltips.
	    field_146292_n.add(new ButtonAddRemove(0, (field_146294_l - xSize)/2 + 150, (field_146295_m - ySize)/2 + 37, true));
	    field_146292_n.add(new ButtonAddRemove(1, (field_146294_l - xSize)/2 + 170, (field_146295_m - ySize)/2 + 37, false));
	    field_146292_n.add(new ButtonLock(2, (field_146294_l - xSize)/2 + 160, (field_146295_m - ySize)/2 + 10, !isGlobal));

	    updateTeleportButtons();
	}


	public void clearTeleportButtons(){
		// Removes only teleport buttons, leaving add, remove and lock in place.
		Iterator itr = field_146292_n.iterator();

		while(itr.hasNext()){
			Object o = itr.next();
			if(o instanceof ButtonTeleport)
				itr.remove();
		}
	}
	
	private boolean canPlayerModify(){
		// Editing is allowed for the owner, matched by display name, or for a player in creative
		// mode.
		return fastTravel.ownerUsername.equals(field_146297_k.field_71439_g.getDisplayName()) || field_146297_k.field_71439_g.field_71075_bZ.field_75098_d;
	}

	@SuppressWarnings("unchecked")
	private void updateTeleportButtons(){
		// Full rebuild with no scroll offset: the first 12 points are visible and later ones are
		// hidden but still added so each id keeps its index.
		clearTeleportButtons();
		Vector<FastTravelPosition> globalPoints = ClientFastTravelHandler.getGlobalPoints();
		Vector<FastTravelPosition> privatePoints = ClientFastTravelHandler.getPrivatePoints(username);

		if(isGlobal){
			if(globalPoints != null)
				for(int i = 0; i < globalPoints.size(); i++){
					// Rows are 13 pixels apart from top+64, so the twelfth row (i=11) sits at
					// top+207; the last argument marks the point equal to this block as active.
					ButtonTeleport button = new ButtonTeleport(i+TELEPORT_BUTTON_ID_START, (field_146294_l - xSize)/2 + 10, (field_146295_m - ySize)/2 + 64 + 13*i, globalPoints.get(i).getName(), globalPoints.get(i).equals(dimensionID, this.x, this.y, this.z));
					if(i >= MAX_BUTTONS) button.field_146125_m = false;
					field_146292_n.add(button);
				}
		}else{
			if(privatePoints != null)
				for(int i = 0; i < privatePoints.size(); i++){
					ButtonTeleport button = new ButtonTeleport(i+TELEPORT_BUTTON_ID_START, (field_146294_l - xSize)/2 + 10, (field_146295_m - ySize)/2 + 64 + 13*i, privatePoints.get(i).getName(), privatePoints.get(i).equals(dimensionID, this.x, this.y, this.z));
					if(i >= MAX_BUTTONS) button.field_146125_m = false;
					field_146292_n.add(button);
				}
		}
		
		// Fills the name box with the name this block is already saved under, if it has one.
		if(!getCurrentName().isEmpty()) textBox.func_146180_a(getCurrentName());
	}
	
	public int getCurrentScrollInt(){
		// Number of teleport buttons minus 12 is the largest row offset; with 20 points it is 8,
		// and currentScroll 0.5 gives (4 + 0.5) cast to 4.
		int i = field_146292_n.size() - TELEPORT_BUTTON_ID_START - MAX_BUTTONS;
		int j = (int) ((currentScroll * i) + 0.5);
		if(j < 0) j = 0;
		return j;
	}

	@SuppressWarnings("unchecked")
	public void updateTeleportButtons(int scroll){		
		if(field_146292_n.size() - TELEPORT_BUTTON_ID_START < MAX_BUTTONS + 1) updateTeleportButtons();
		clearTeleportButtons();
		Vector<FastTravelPosition> globalPoints = ClientFastTravelHandler.getGlobalPoints();
		Vector<FastTravelPosition> privatePoints = ClientFastTravelHandler.getPrivatePoints(username);
		// Counts visible rows so the scrolled window always starts at the top row.
		int j = 0;

		if(isGlobal){
			if(globalPoints != null)
				for(int i = 0; i < globalPoints.size(); i++){
					ButtonTeleport button;
					// Only points in [scroll, scroll+12) are shown; with scroll 4, points 4 to 15
					// fill rows 0 to 11, and the rest are hidden at 0,0 but still added to keep
					// the id mapping.
					if(i >= scroll && i < MAX_BUTTONS + scroll){
						button = new ButtonTeleport(i+TELEPORT_BUTTON_ID_START, (field_146294_l - xSize)/2 + 10, (field_146295_m - ySize)/2 + 64 + 13*j, globalPoints.get(i).getName(), globalPoints.get(i).equals(dimensionID, this.x, this.y, this.z));
						j++;
					}else {
						button = new ButtonTeleport(i+TELEPORT_BUTTON_ID_START, 0, 0, globalPoints.get(i).getName(), globalPoints.get(i).equals(dimensionID, this.x, this.y, this.z));
						button.field_146125_m = false;
					}
					field_146292_n.add(button);
				}
		}else{
			if(privatePoints != null)
				for(int i = 0; i < privatePoints.size(); i++){
					ButtonTeleport button;
					if(i >= scroll && i < MAX_BUTTONS + scroll){
						button = new ButtonTeleport(i+TELEPORT_BUTTON_ID_START, (field_146294_l - xSize)/2 + 10, (field_146295_m - ySize)/2 + 64 + 13*j, privatePoints.get(i).getName(), privatePoints.get(i).equals(dimensionID, this.x, this.y, this.z));
						j++;
					}else {
						button = new ButtonTeleport(i+TELEPORT_BUTTON_ID_START, 0, 0, privatePoints.get(i).getName(), privatePoints.get(i).equals(dimensionID, this.x, this.y, this.z));
						button.field_146125_m = false;
					}
					field_146292_n.add(button);
				}
		}
		
		if(!getCurrentName().isEmpty()) textBox.func_146180_a(getCurrentName());
	}

	@Override
	public void func_73863_a(int x, int y, float partialTicks){
		// Draws the background, then the text box, then the buttons via super, and the tooltip
		// last so it appears on top.
		this.field_146297_k.field_71446_o.func_110577_a(tex);
		int left = (field_146294_l - xSize) / 2;
		int top = (field_146295_m - ySize) / 2;
		this.func_73729_b(left, top, 0, 0, xSize, ySize);

		textBox.func_146194_f();

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		super.func_73863_a(x, y, partialTicks);

		renderToolTip(getButtonToolTip(x, y), x, y);
	}

	/**
	 * Returns the hovered button's position among visible teleport buttons in list order, not its
	 * id, or -1 if none; because the visible window is contiguous, 0 is the top row.
	 */
	private int getButtonIdAt(int x, int y){
		int i = 0;

		for(Object o : field_146292_n){
			if(o instanceof ButtonTeleport && ((ButtonTeleport) o).field_146125_m){
				ButtonTeleport button = (ButtonTeleport) o;
				if(HUtility.isIntegerInRangeEqual(x, button.field_146128_h, button.field_146128_h + button.func_146117_b()) &&
						HUtility.isIntegerInRangeEqual(y, button.field_146129_i, button.field_146129_i + button.getButtonHeight()))
					return i;
				i ++;
			}
		}
		return -1;
	}

	private ArrayList getTeleportButtonPos(int x, int y){
		ArrayList list = new ArrayList();
		int id = getButtonIdAt(x, y);
		if(id >= 0){
			// Adds the same offset scrollTo uses to turn a row into a point index; row 2 at offset
			// 4 is point 6, and the size check keeps it inside the list.
			int maxScroll = field_146292_n.size() - GuiFastTravel.TELEPORT_BUTTON_ID_START - MAX_BUTTONS;
			int scroll = (int) ((currentScroll * maxScroll) + 0.5);
			if(scroll < 0) scroll = 0;
			if(isGlobal){
				if(id + scroll < ClientFastTravelHandler.getGlobalPoints().size()){
					FastTravelPosition pos = ClientFastTravelHandler.getGlobalPoints().get(id + scroll);
					// The tooltip text is the dimension name followed by the point's own string
					// form.
					list.add(dimensionNames.get(pos.getDimensionID()) + pos.toString());
				}
			} else {
				if(id + scroll < ClientFastTravelHandler.getPrivatePoints(username).size()){
					FastTravelPosition pos = ClientFastTravelHandler.getPrivatePoints(username).get(id + scroll);
					list.add(dimensionNames.get(pos.getDimensionID()) + pos.toString());
				}
			}
		}

		return list;
	}

	/**
	 * Checks lock, add and remove in that order, then teleport rows, and returns an empty list
	 * when nothing matches.
	 */
	private List getButtonToolTip(int x, int y){
		ArrayList list = new ArrayList();
		if(isPublicPrivateButton(x, y)){
			if(isGlobal)
				list.add("Public");
			else
				list.add("Private");
		}else if(isAddButton(x, y)){
			list.add("Add");
		}else if(isRemoveButton(x, y)){
			list.add("Remove");
		}else list = getTeleportButtonPos(x, y);

		return list;
	}

	private boolean isPublicPrivateButton(int x, int y){
		return HUtility.isIntegerInRangeEqual(x, (this.field_146294_l - GuiFastTravel.xSize)/2 + 160, (this.field_146294_l - GuiFastTravel.xSize)/2 + 184) &&
				HUtility.isIntegerInRangeEqual(y, (this.field_146295_m - GuiFastTravel.ySize)/2 + 10, (this.field_146295_m - GuiFastTravel.ySize)/2 + 34);
	}

	public boolean isAddButton(int x, int y){
		return HUtility.isIntegerInRangeEqual(x, (this.field_146294_l - xSize)/2 + 150, (this.field_146294_l - xSize)/2 + 168) &&
				HUtility.isIntegerInRangeEqual(y, (this.field_146295_m - ySize)/2 + 37, (this.field_146295_m - ySize)/2 + 55);
	}

	public boolean isRemoveButton(int x, int y){
		return HUtility.isIntegerInRangeEqual(x, (this.field_146294_l - xSize)/2 + 170, (this.field_146294_l - xSize)/2 + 188) &&
				HUtility.isIntegerInRangeEqual(y, (this.field_146295_m - ySize)/2 + 37, (this.field_146295_m - ySize)/2 + 55);
	}

	@Override
	public boolean func_73868_f(){
		// The game keeps running while this screen is open.
		return false;
	}

	@Override
	public void func_146274_d(){
		super.func_146274_d();
		// Only the sign of the wheel delta is kept, so each notch moves 1/j of the range, which is
		// one row; with j = 8 a notch is 0.125, and scrolling up lowers the offset.
		int i = Mouse.getEventDWheel();

		if(i != 0){
			int j = field_146292_n.size() - TELEPORT_BUTTON_ID_START - MAX_BUTTONS;

			if(i > 0)
				i = 1;

			if(i < 0)
				i = -1;

			currentScroll = (float) (currentScroll - (double) i / j);

			// Clamped so the offset stays between the first row and the last full window.
			if(currentScroll < 0.0F)
				currentScroll = 0.0F;

			if(currentScroll > 1.0F)
				currentScroll = 1.0F;

			scrollTo(currentScroll);
		}
	}

	public void scrollTo(float scroll){
		// Same fraction-to-row conversion as getCurrentScrollInt.
		int i = field_146292_n.size() - TELEPORT_BUTTON_ID_START - MAX_BUTTONS;
		int j = (int) ((scroll * i) + 0.5);

		if(j < 0) j = 0;

		updateTeleportButtons(j);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode){
		// Escape closes the screen.
		if(keyCode == Keyboard.KEY_ESCAPE){
			this.field_146297_k.field_71439_g.func_71053_j();
		}else if(textBox.func_146206_l() && keyCode == Keyboard.KEY_RETURN){
			addThis();
			textBox.func_146195_b(false);
		}else if(!textBox.func_146206_l() && keyCode == Keyboard.KEY_DELETE){
			removeThis();
		}else textBox.func_146201_a(typedChar, keyCode);
	}

	@Override
	protected void func_73864_a(int x, int y, int buttonClicked){
		super.func_73864_a(x, y, buttonClicked);
		// Only players allowed to edit can focus the name box by clicking it.
		if(canPlayerModify()) textBox.func_146192_a(x, y, buttonClicked);
	}

	/**
	 * The active button is the point at this block, so its label is the saved name; an empty
	 * string means this block has no point.
	 */
	private String getCurrentName(){
		for(Object o : field_146292_n){
			if(o instanceof ButtonTeleport){
				ButtonTeleport button = (ButtonTeleport) o;
				if(button.isActive)
					return button.field_146126_j;
			}
		}

		return "";
	}
	
	protected void sendMessageDoesntBelongToYou(){
		HUtility.addUnlocalizedChatMessage(this.field_146297_k.field_71439_g, "chat.hyperioncraft:doesntbelongtoyou.name");
	}
	
	private void addThis(){
		if(canPlayerModify()){
			// Empty names are ignored; public points are sent without a username and private ones
			// with it.
			if(!textBox.func_146179_b().isEmpty()){
				if(isGlobal){
					PacketHandler.network.sendToServer(new FastTravelAddPacket(dimensionID, x, y, z, textBox.func_146179_b()));
				}else PacketHandler.network.sendToServer(new FastTravelAddPacket(dimensionID, x, y, z, textBox.func_146179_b(), username));
				// The rebuild reads the client handler's lists as they stand at this moment.
				updateTeleportButtons();
			}
		}else{
			sendMessageDoesntBelongToYou();
		}
	}
	
	private void removeThis(){
		if(canPlayerModify()){
			if(isGlobal){
				PacketHandler.network.sendToServer(new FastTravelRemovePacket(dimensionID, x, y, z));
			}else PacketHandler.network.sendToServer(new FastTravelRemovePacket(dimensionID, x, y, z, username));
			updateTeleportButtons();
			// Refocuses the box so a new name can be typed straight away.
			textBox.func_146195_b(true);
		}else{
			sendMessageDoesntBelongToYou();
		}
	}

	@Override
	protected void func_146284_a(GuiButton guiButton){
		// Clicks on disabled buttons are ignored entirely.
		if(guiButton.field_146124_l){
			int ID = guiButton.field_146127_k;

			switch(ID){
			case 0:
				addThis();
				return;
			case 1:
				removeThis();
				return;
			case 2:
				// Flipping the lock switches between the public and private lists, updates the
				// local tile, tells the server and rebuilds the list from the other set.
				if(guiButton instanceof ButtonLock){
					if(canPlayerModify()){
						ButtonLock button = (ButtonLock) guiButton;
						button.isLocked = !button.isLocked;
						isGlobal = !button.isLocked;
						fastTravel.isLocked = button.isLocked;
						
						PacketHandler.network.sendToServer(new LockFastTravelPacket(dimensionID, x, y, z, button.isLocked));
						
						updateTeleportButtons();
					}else{
						sendMessageDoesntBelongToYou();
					}
				}

				break;

			default: break;
			}
			// Add and remove return early and lock breaks out, so only teleport buttons reach this
			// check.
			if(guiButton instanceof ButtonTeleport){
				ButtonTeleport button = (ButtonTeleport) guiButton;
				// A second click on the same button within 250 ms teleports the player
				if(!button.isActive && ID == lastIDClicked && Minecraft.func_71386_F() - lastClicked < 250){
					// The active button, this block's own point, never teleports; id minus 3 picks
					// the point from the list currently shown.
					FastTravelPosition pos = null;
					if(isGlobal){
						pos = ClientFastTravelHandler.getGlobalPoints().get(ID - TELEPORT_BUTTON_ID_START);
					}
					else pos = ClientFastTravelHandler.getPrivatePoints(username).get(ID - TELEPORT_BUTTON_ID_START);

					if(pos != null){
						PacketHandler.network.sendToServer(new FastTravelTeleportPlayer(pos.getDimensionID(), pos.getX(), pos.getY(), pos.getZ()));
						// The player is also moved on the client before the screen closes.
						this.field_146297_k.field_71439_g.func_70107_b(pos.getX(), pos.getY(), pos.getZ());
						this.field_146297_k.field_71439_g.func_71053_j();
					}
				}else lastIDClicked = -1;
			}

			// Every enabled click is recorded so the next click can be compared with it.
			lastClicked = Minecraft.func_71386_F();
			lastIDClicked = ID;
		}
	}
	
	protected void renderToolTip(List list, int x, int y)
    {
        // The first line is drawn in the common rarity colour and the rest in gray; strings are
        // changed in place, which works because getButtonToolTip builds a new list every frame.
        for (int k = 0; k < list.size(); ++k)
        {
            if (k == 0)
            {
                list.set(k, EnumRarity.common.field_77937_e + (String)list.get(k));
            }
            else
            {
                list.set(k, EnumChatFormatting.GRAY + (String)list.get(k));
            }
        }

        this.drawHoveringText(list, x, y, this.fontRenderer);
    }
}
