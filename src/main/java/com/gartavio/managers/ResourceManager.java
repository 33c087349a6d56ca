/*
 * Loads and unloads AndEngine textures, fonts and audio for each stage of the game, and exposes
 * them through public fields of one shared instance. prepareManager must run first, because every
 * loader reads the texture, font, music and sound managers from the stored activity. Each screen's
 * graphics sit in their own atlas. A load method creates and loads that atlas, and the matching
 * unload method releases it, so callers pair the two around the time that screen is shown. Fonts
 * and sounds are created during the splash load, and no unload method here releases them.
 */
package com.gartavio.managers;

import android.graphics.Color;

import com.gartavio.basepack.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The public fields are null until the matching load method has run, and callers read them
 * directly, so a region must be loaded before anything is built from it.
 */
public class ResourceManager
{
	// Singleton
	private static final ResourceManager INSTANCE = new ResourceManager();
	
	//camera
	public Camera camera;
	//engine
	public Engine engine;
	//gameActivity
	public GameActivity gameActivity;
	//vbom
	public VertexBufferObjectManager vbom;
	//fonts
	public Font smallFont,medFont,largeFont;
	/**
	 * These sizes are passed to FontFactory only when loadFonts runs, so changing them later has
	 * no effect on fonts already created.
	 */
	private int smallFontSize = 35;
	private int medFontSize = 50;
	private int largeFontSize = 75;
	
	//===========================================
    
    public Music bgMusic;
	/**
	 * Each sound stays null if its own asset fails to load, or if an earlier sound in loadSounds
	 * threw.
	 */
	public Sound btnClk_Sound,coin_Sound,magnet_Sound,die_Sound,wind_Sound;
    
	//===========================================
	
	//private TextureAtlas's
	private BitmapTextureAtlas splashAtlas;
	/**
	 * This is a buildable atlas: regions are added without coordinates, and build in
	 * loadMenuResources packs them.
	 */
	private BuildableBitmapTextureAtlas menu_atlas_1;
	
	//texture Regions
	//splash
	public TextureRegion splash_region;
	//Menu
	public ITextureRegion menuBg_region;
	/**
	 * A tiled region splits one image into a grid of equal frames. For example, btns_region comes
	 * from a 2-column, 3-row image and so holds 6 frames.
	 */
	public ITiledTextureRegion btns_region,extra_Btns_region,lvl_Sel_region,adBtns_region;
	public ITextureRegion dummy_lvl_region,adPromo_region;
	
	
	//Static Instance
	public static ResourceManager getInstance() 
	{
		// INSTANCE is created eagerly when the class loads, so every caller shares one object. Its
		// engine, activity, camera and vbom fields stay null until prepareManager runs.
		return INSTANCE;
	}
	
	/**
	 * Call this before any load method and before SceneManager is first used, because SceneManager
	 * copies engine from here when its own instance is created.
	 */
	public static void prepareManager(Engine engine,GameActivity activity,Camera camera_obj,VertexBufferObjectManager vbo_man)
	{
		getInstance().engine = engine;
		getInstance().gameActivity = activity;
		getInstance().camera = camera_obj;
		getInstance().vbom = vbo_man;	
	}
	
	//========================================================================
	//Splash Scene
	//========================================================================
	public void loadSplashScene()
	{
		// The asset base path is static state in the factory. loadGameResources, the season
		// loaders and loadGameOverResources set none of their own, so they rely on "gfx/" being
		// set here or in loadMenuResources.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// This atlas is plain, not buildable: the region is placed by hand at 0,0, so the splash
		// image must fit within 1280 by 800 pixels.
		splashAtlas = new BitmapTextureAtlas(gameActivity.getTextureManager(),1280 ,800,TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas,gameActivity.getApplicationContext(),"Splash_Bg.jpg",0,0);
		// Loading hands the atlas to the texture manager, and the region can be drawn only after
		// this.
		splashAtlas.load();
		//fonts
		loadFonts();
		// Fonts and sounds are loaded here once, during the splash. They stay available to later
		// scenes because unloadSplashScene releases only the splash atlas.
		loadSounds();
	}
	
	public void unloadSplashScene()
	{
		// Valid only after loadSplashScene has assigned splashAtlas.
		splashAtlas.unload();			
	}
	
	
	//Sounds
	private void loadSounds()
	{
		// Music and sounds each keep their own base path, and both point at "sfx/".
		MusicFactory.setAssetBasePath("sfx/");
		// The separate try blocks mean a missing music file still lets the sounds load, leaving
		// only bgMusic null.
		try 
		{
			bgMusic = MusicFactory.createMusicFromAsset(gameActivity.getMusicManager(), gameActivity.getApplicationContext(), "bgMusic.mp3");
			bgMusic.setLooping(true);
			// AndEngine volume runs from 0 to 1, so 0.8 plays the track somewhat below full
			// volume.
			bgMusic.setVolume(0.8f);		
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}	
		
		SoundFactory.setAssetBasePath("sfx/");
		// One try covers all five sounds, so the first IOException skips the rest. If
		// coinEffect.mp3 fails, btnClk_Sound is set but coin_Sound, magnet_Sound, die_Sound and
		// wind_Sound all stay null.
		try
		{
			btnClk_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "buttonClick.mp3");
			coin_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "coinEffect.mp3");	
			magnet_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "magnetTouch.mp3");
			die_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "playerDie.mp3");
			wind_Sound = SoundFactory.createSoundFromAsset(gameActivity.getSoundManager(), gameActivity.getApplicationContext(), "windTouch.mp3");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	//Fonts
	private void loadFonts()
	{	
		// All three fonts come from the same file, white and antialiased, at sizes 35, 50 and 75.
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own fresh 1024x1024 atlas from getFontTextures. The glyphs for each
		// size, up to 75 px, must fit in that space.
		smallFont = FontFactory.createFromAsset(gameActivity.getFontManager(), getFontTextures(), gameActivity.getAssets(), "LASTNINJA.TTF", smallFontSize, true, Color.WHITE);
		medFont = FontFactory.createFromAsset(gameActivity.getFontManager(), getFontTextures(), gameActivity.getAssets(), "LASTNINJA.TTF", medFontSize, true, Color.WHITE);
		largeFont = FontFactory.createFromAsset(gameActivity.getFontManager(), getFontTextures(), gameActivity.getAssets(), "LASTNINJA.TTF", largeFontSize, true, Color.WHITE);
		// Each font has to be loaded before any text drawn with it can appear.
		smallFont.load();
		medFont.load();
		largeFont.load();
	}
	
	private ITexture getFontTextures()
	{
		// Each call returns a new atlas, so the three font calls in loadFonts create three
		// separate textures, and calling loadFonts again would create three more.
		return new BitmapTextureAtlas(gameActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
	}
	//========================================================================
	// Menu Resources
	//========================================================================
	
	//Menu Resources
	public void loadMenuResources()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One 2048 by 2048 atlas holds every menu image. If they stop fitting after an image is
		// added, build throws and the atlas is never loaded.
		menu_atlas_1 = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.BILINEAR);
		menuBg_region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "Menu_Bg.jpg");
		btns_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "Btns.png", 2, 3);
		// 5 columns by 2 rows gives 10 frames; lvl_Sel_region below is 5 by 1, so it has 5 frames.
		extra_Btns_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "Extra_Btns.png",5, 2); 
		lvl_Sel_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "level_Selectors.png", 5, 1);
		dummy_lvl_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "level_dummySp.png");
		adPromo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "Ad_Promo_Land.png");
		adBtns_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menu_atlas_1, gameActivity.getApplicationContext(), "Ad_Btns.png",2,1);
		
		// All regions must be created before build, since build packs only the sources added so
		// far.
		try 
		{
			// The builder arguments give 0 pixels of border spacing, 1 pixel between packed images
			// and 0 padding, so neighbouring images sit one pixel apart.
			menu_atlas_1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			// This line runs only if build succeeds. On a packing failure the stack trace is
			// printed and the menu regions are left without a loaded texture.
			menu_atlas_1.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
	
	}
	
	public void unloadMenuResources()
	{
		// Valid only after loadMenuResources. Loading again without this call replaces
		// menu_atlas_1, and the earlier atlas can then no longer be unloaded from here.
		menu_atlas_1.unload();
	}
	
	//========================================================================
	// Game Resources
	//========================================================================
		
	//Sprite Sheets
	public ITiledTextureRegion playerRegion,slide_jump_Btns_region,weapons_region,colli_Anim_region,
								coin_region,sparkle_region,windPower_region,magnetPower_region,saveMe_Btns_region;
	/**
	 * These are single-frame regions for the play scene, all packed into gameAtlas.
	 */
	public ITextureRegion clk_start_region,slide_region,jump_region,single_Trunk_region,double_Trunk_region,
						  dummySp_region,saveMe_Bg_region,close_region,coinHud_region,magnet_region,
						  spike1_region,spike2_region,spike3_region,throwKnife_region;

	/**
	 * Each loadGameResources call creates this atlas anew, as with the other screen atlases.
	 */
	private BuildableBitmapTextureAtlas gameAtlas;

	public void loadGameResources()
	{
		// This method sets no base path, so the images are read from the folder last given to the
		// region factory, which is "gfx/" after the splash or menu loads.
		gameAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.BILINEAR);
		//ninjas
		playerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Player_HD.png", 8, 4);
		// Frame counts are columns times rows: playerRegion above is 8 by 4, giving 32 frames, and
		// this button sheet is 2 by 2, giving 4.
		slide_jump_Btns_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "jump_Slide_Btns.png", 2, 2);
		weapons_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Ninja_Weapons.png", 3, 1);
		colli_Anim_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Collision_Anim.png", 3, 1);
		saveMe_Btns_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "saveMe_Btns.png",2,1);
		//coins
		coin_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Coin.png",3,2);
		// The coin above is 3 by 2, giving 6 frames, and the sparkle is 3 by 1, giving 3.
		sparkle_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Coin_Sparkle.png", 3, 1);
		//powers
		windPower_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "windPower.png", 5, 1);
		magnetPower_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameAtlas, gameActivity.getApplicationContext(), "magnetPower.png", 5, 1);
		//play
		clk_start_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "clk_Start.png");
        slide_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Slide_txt.png");
        jump_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "jump_txt.png");
        single_Trunk_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Single_Trunk.png");
        double_Trunk_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Double_Trunk.png");
        dummySp_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "dummySp.png");
        saveMe_Bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "SaveMe_Bg.png");
        close_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Close_Btn.png");
        coinHud_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Coin_Hud.png");
        magnet_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Magnet.png");
        spike1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Spike_1.png");
        spike2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Spike_2.png");
        spike3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Spike_3.png");
        throwKnife_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, gameActivity.getApplicationContext(), "Throw_Knife.png");
        
        try 
		{
			// This uses the same 1-pixel spacing builder as the menu. If the game images overflow
			// 2048 by 2048, the atlas is not loaded.
			gameAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			gameAtlas.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
        
	}

    public void unloadGameResources()
    {
    	// Valid only after loadGameResources has assigned gameAtlas.
    	gameAtlas.unload();
    }
		
	//========================================================================
	// Season 1 Game Resources
	//========================================================================
    
    public ITextureRegion ss1_bg,ss1_layer1,ss1_layer2,ss1_layer3,ss1_layer4;
    /**
     * Each season uses two atlases: the background sits alone in the second, and the four layers
     * share the first.
     */
    private BuildableBitmapTextureAtlas ss1Atlas,ss1Atlas_2;
    
    public void load_SS1_Resources()
    {
    	// NEAREST_PREMULTIPLYALPHA samples the nearest texel with no smoothing and treats colours
    	// as premultiplied by alpha. This differs from the BILINEAR atlases used for the menu and
    	// the main game.
    	ss1Atlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.NEAREST_PREMULTIPLYALPHA);
    	ss1Atlas_2 = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.NEAREST_PREMULTIPLYALPHA);
    	// The background goes into ss1Atlas_2 on its own, leaving the full 2048 by 2048 of
    	// ss1Atlas for the four layers.
    	ss1_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss1Atlas_2, gameActivity.getApplicationContext(), "Season_1_Bg.png");
    	ss1_layer1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss1Atlas, gameActivity.getApplicationContext(), "ss1_layer_1.png");
    	ss1_layer2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss1Atlas, gameActivity.getApplicationContext(), "ss1_layer_2.png");
    	ss1_layer3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss1Atlas, gameActivity.getApplicationContext(), "ss1_layer_3.png");
    	ss1_layer4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss1Atlas, gameActivity.getApplicationContext(), "ss1_layer_4.png");
    	
    	// Both builds share one try, so if ss1Atlas fails to build, ss1Atlas_2 is neither built
    	// nor loaded.
    	try 
		{
			ss1Atlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			ss1Atlas.load();
			
			ss1Atlas_2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			ss1Atlas_2.load();
			
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
    }
    
    public void unLoad_SS1_Resources()
    {
    	// Valid only after load_SS1_Resources, and both atlases are released together.
    	ss1Atlas.unload();
    	ss1Atlas_2.unload();
    }
    
	//========================================================================
	// Season 2 Game Resources
	//========================================================================
    
    public ITextureRegion ss2_bg,ss2_layer1,ss2_layer2,ss2_layer3,ss2_layer4;
    private BuildableBitmapTextureAtlas ss2Atlas,ss2Atlas_2;
    
    /**
     * Same layout as season 1, reading the Season_2 and ss2 images.
     */
    public void load_SS2_Resources()
    {
    	ss2Atlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.NEAREST_PREMULTIPLYALPHA);
    	ss2Atlas_2 = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.NEAREST_PREMULTIPLYALPHA);
    	ss2_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss2Atlas_2, gameActivity.getApplicationContext(), "Season_2_Bg.png");
    	ss2_layer1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss2Atlas, gameActivity.getApplicationContext(), "ss2_layer_1.png");
    	ss2_layer2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss2Atlas, gameActivity.getApplicationContext(), "ss2_layer_2.png");
    	ss2_layer3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss2Atlas, gameActivity.getApplicationContext(), "ss2_layer_3.png");
    	ss2_layer4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss2Atlas, gameActivity.getApplicationContext(), "ss2_layer_4.png");
    	
    	try 
		{
			ss2Atlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			ss2Atlas.load();
			
			ss2Atlas_2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			ss2Atlas_2.load();
			
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
    }
    
    public void unLoad_SS2_Resources()
    {
    	ss2Atlas.unload();
    	ss2Atlas_2.unload();
    }
    
	//========================================================================
	// Season 3 Game Resources
	//========================================================================
    
    public ITextureRegion ss3_bg,ss3_layer1,ss3_layer2,ss3_layer3,ss3_layer4;
    private BuildableBitmapTextureAtlas ss3Atlas,ss3Atlas_2;
    
    /**
     * Same layout as season 1, reading the Season_3 and ss3 images.
     */
    public void load_SS3_Resources()
    {
    	ss3Atlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.NEAREST_PREMULTIPLYALPHA);
    	ss3Atlas_2 = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.NEAREST_PREMULTIPLYALPHA);
    	ss3_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss3Atlas_2, gameActivity.getApplicationContext(), "Season_3_Bg.png");
    	ss3_layer1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss3Atlas, gameActivity.getApplicationContext(), "ss3_layer_1.png");
    	ss3_layer2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss3Atlas, gameActivity.getApplicationContext(), "ss3_layer_2.png");
    	ss3_layer3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss3Atlas, gameActivity.getApplicationContext(), "ss3_layer_3.png");
    	ss3_layer4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ss3Atlas, gameActivity.getApplicationContext(), "ss3_layer_4.png");
    	
    	try 
		{
			ss3Atlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			ss3Atlas.load();
			
			ss3Atlas_2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			ss3Atlas_2.load();
			
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
    }
    
    public void unLoad_SS3_Resources()
    {
    	ss3Atlas.unload();
    	ss3Atlas_2.unload();
    }

    
	//========================================================================
	//GameOver Resources
	//========================================================================
    public ITextureRegion goBg_region,goDial_region;
    public ITiledTextureRegion goBtns_region;
    public ITextureRegion roadRide_region;
    
	private BuildableBitmapTextureAtlas goAtlas;


    public void loadGameOverResources()
    {
    	// BILINEAR again, matching the menu atlas rather than the season atlases.
    	goAtlas = new BuildableBitmapTextureAtlas(gameActivity.getTextureManager(),2048,2048,TextureOptions.BILINEAR);
    	goBg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(goAtlas, gameActivity.getApplicationContext(), "GameOverBg.jpg");
    	// 2 columns by 1 row, so the game over buttons have 2 frames.
    	goBtns_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(goAtlas, gameActivity.getApplicationContext(), "GO_Btns.png", 2, 1);
    	roadRide_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(goAtlas, gameActivity.getApplicationContext(), "RoadRide.png");

    	try 
		{
			goAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource,BitmapTextureAtlas>(0,1,0));
			goAtlas.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
    }
    
    public void unloadGameOverResources()
    {
    	// Valid only after loadGameOverResources has assigned goAtlas.
    	goAtlas.unload();
    }
    

}
