package io.realm;

/**
 * Each property is a getter directly followed by its setter, both sharing the text after the
 * dollar sign. Realm matches that text to the model-class field of the same name, so the two must
 * be renamed together, and renaming a stored field needs a schema migration.
 */
public interface com_cyteza_globalmls_old_db_model_CurrenciesWrapperRealmProxyInterface {
    /**
     * btc is declared ahead of the rest, which run alphabetically from aed to zwl. Declaration
     * order in an interface changes no behaviour, but a new pair is easiest to find if it keeps
     * that sequence.
     */
    public double realmGet$btc();
    /**
     * On a managed object this setter writes to the database, so it must run inside a write
     * transaction on the Realm that owns the object. Calling it outside one makes Realm throw an
     * IllegalStateException.
     */
    public void realmSet$btc(double value);
    public double realmGet$aed();
    public void realmSet$aed(double value);
    public double realmGet$afn();
    public void realmSet$afn(double value);
    /**
     * The return type is primitive double, so no property here can report an absent value. A
     * column that was never set reads back as 0.0, and a caller cannot tell that apart from a real
     * zero.
     */
    public double realmGet$all();
    public void realmSet$all(double value);
    public double realmGet$amd();
    public void realmSet$amd(double value);
    public double realmGet$ang();
    public void realmSet$ang(double value);
    public double realmGet$aoa();
    public void realmSet$aoa(double value);
    public double realmGet$ars();
    public void realmSet$ars(double value);
    public double realmGet$aud();
    public void realmSet$aud(double value);
    public double realmGet$awg();
    public void realmSet$awg(double value);
    public double realmGet$azn();
    public void realmSet$azn(double value);
    public double realmGet$bam();
    public void realmSet$bam(double value);
    public double realmGet$bbd();
    public void realmSet$bbd(double value);
    public double realmGet$bdt();
    public void realmSet$bdt(double value);
    public double realmGet$bgn();
    public void realmSet$bgn(double value);
    public double realmGet$bhd();
    public void realmSet$bhd(double value);
    public double realmGet$bif();
    public void realmSet$bif(double value);
    public double realmGet$bmd();
    public void realmSet$bmd(double value);
    public double realmGet$bnd();
    public void realmSet$bnd(double value);
    public double realmGet$bob();
    public void realmSet$bob(double value);
    public double realmGet$brl();
    public void realmSet$brl(double value);
    public double realmGet$bsd();
    public void realmSet$bsd(double value);
    public double realmGet$btn();
    public void realmSet$btn(double value);
    public double realmGet$bwp();
    public void realmSet$bwp(double value);
    /**
     * The values are binary floating point, so a decimal figure such as 0.1 is stored only
     * approximately. For example, adding 0.1 and 0.2 gives 0.30000000000000004, so equality checks
     * and long sums should allow for small rounding differences.
     */
    public double realmGet$byr();
    public void realmSet$byr(double value);
    public double realmGet$bzd();
    public void realmSet$bzd(double value);
    public double realmGet$cad();
    public void realmSet$cad(double value);
    public double realmGet$cdf();
    public void realmSet$cdf(double value);
    public double realmGet$chf();
    public void realmSet$chf(double value);
    public double realmGet$clf();
    public void realmSet$clf(double value);
    public double realmGet$clp();
    public void realmSet$clp(double value);
    public double realmGet$cny();
    public void realmSet$cny(double value);
    public double realmGet$cop();
    public void realmSet$cop(double value);
    public double realmGet$crc();
    public void realmSet$crc(double value);
    public double realmGet$cuc();
    public void realmSet$cuc(double value);
    public double realmGet$cup();
    public void realmSet$cup(double value);
    public double realmGet$cve();
    public void realmSet$cve(double value);
    public double realmGet$czk();
    public void realmSet$czk(double value);
    public double realmGet$djf();
    public void realmSet$djf(double value);
    public double realmGet$dkk();
    public void realmSet$dkk(double value);
    public double realmGet$dop();
    public void realmSet$dop(double value);
    public double realmGet$dzd();
    public void realmSet$dzd(double value);
    public double realmGet$eek();
    public void realmSet$eek(double value);
    public double realmGet$egp();
    public void realmSet$egp(double value);
    public double realmGet$ern();
    public void realmSet$ern(double value);
    public double realmGet$etb();
    public void realmSet$etb(double value);
    /**
     * A read through a managed object returns the value stored at the time of the call, not one
     * cached in Java. Two successive calls can therefore differ if another write was committed and
     * the Realm refreshed in between.
     */
    public double realmGet$eur();
    public void realmSet$eur(double value);
    public double realmGet$fjd();
    public void realmSet$fjd(double value);
    public double realmGet$fkp();
    public void realmSet$fkp(double value);
    public double realmGet$gbp();
    public void realmSet$gbp(double value);
    public double realmGet$gel();
    public void realmSet$gel(double value);
    public double realmGet$ggp();
    public void realmSet$ggp(double value);
    public double realmGet$ghs();
    public void realmSet$ghs(double value);
    public double realmGet$gip();
    public void realmSet$gip(double value);
    public double realmGet$gmd();
    public void realmSet$gmd(double value);
    public double realmGet$gnf();
    public void realmSet$gnf(double value);
    public double realmGet$gtq();
    public void realmSet$gtq(double value);
    public double realmGet$gyd();
    public void realmSet$gyd(double value);
    public double realmGet$hkd();
    public void realmSet$hkd(double value);
    public double realmGet$hnl();
    public void realmSet$hnl(double value);
    public double realmGet$hrk();
    public void realmSet$hrk(double value);
    public double realmGet$htg();
    public void realmSet$htg(double value);
    public double realmGet$huf();
    public void realmSet$huf(double value);
    public double realmGet$idr();
    public void realmSet$idr(double value);
    public double realmGet$ils();
    public void realmSet$ils(double value);
    /**
     * Managed Realm objects are confined to the thread whose Realm instance loaded them, and
     * calling any accessor here from another thread throws an IllegalStateException. Values needed
     * elsewhere must be copied out first, or the object re-queried on that thread.
     */
    public double realmGet$imp();
    public void realmSet$imp(double value);
    public double realmGet$inr();
    public void realmSet$inr(double value);
    public double realmGet$iqd();
    public void realmSet$iqd(double value);
    public double realmGet$irr();
    public void realmSet$irr(double value);
    public double realmGet$isk();
    public void realmSet$isk(double value);
    public double realmGet$jep();
    public void realmSet$jep(double value);
    public double realmGet$jmd();
    public void realmSet$jmd(double value);
    public double realmGet$jod();
    public void realmSet$jod(double value);
    public double realmGet$jpy();
    public void realmSet$jpy(double value);
    public double realmGet$kes();
    public void realmSet$kes(double value);
    public double realmGet$kgs();
    public void realmSet$kgs(double value);
    public double realmGet$khr();
    public void realmSet$khr(double value);
    public double realmGet$kmf();
    public void realmSet$kmf(double value);
    public double realmGet$kpw();
    public void realmSet$kpw(double value);
    public double realmGet$krw();
    public void realmSet$krw(double value);
    public double realmGet$kwd();
    public void realmSet$kwd(double value);
    public double realmGet$kyd();
    public void realmSet$kyd(double value);
    public double realmGet$kzt();
    public void realmSet$kzt(double value);
    public double realmGet$lak();
    public void realmSet$lak(double value);
    public double realmGet$lbp();
    public void realmSet$lbp(double value);
    public double realmGet$lkr();
    public void realmSet$lkr(double value);
    public double realmGet$lrd();
    public void realmSet$lrd(double value);
    public double realmGet$lsl();
    public void realmSet$lsl(double value);
    /**
     * If the underlying object has been deleted or its Realm closed, these accessors throw rather
     * than return a stale number. A caller holding the object across a possible deletion should
     * check isValid before reading.
     */
    public double realmGet$ltl();
    public void realmSet$ltl(double value);
    public double realmGet$lvl();
    public void realmSet$lvl(double value);
    public double realmGet$lyd();
    public void realmSet$lyd(double value);
    public double realmGet$mad();
    public void realmSet$mad(double value);
    public double realmGet$mdl();
    public void realmSet$mdl(double value);
    public double realmGet$mga();
    public void realmSet$mga(double value);
    public double realmGet$mkd();
    public void realmSet$mkd(double value);
    public double realmGet$mmk();
    public void realmSet$mmk(double value);
    public double realmGet$mnt();
    public void realmSet$mnt(double value);
    public double realmGet$mop();
    public void realmSet$mop(double value);
    /**
     * On an unmanaged instance, created with new and not yet copied into Realm, the same accessors
     * touch only ordinary Java fields. Nothing is persisted until the object is copied into a
     * Realm inside a transaction.
     */
    public double realmGet$mro();
    public void realmSet$mro(double value);
    public double realmGet$mur();
    public void realmSet$mur(double value);
    public double realmGet$mvr();
    public void realmSet$mvr(double value);
    public double realmGet$mwk();
    public void realmSet$mwk(double value);
    public double realmGet$mxn();
    public void realmSet$mxn(double value);
    public double realmGet$myr();
    public void realmSet$myr(double value);
    public double realmGet$mzn();
    public void realmSet$mzn(double value);
    public double realmGet$nad();
    public void realmSet$nad(double value);
    public double realmGet$ngn();
    public void realmSet$ngn(double value);
    public double realmGet$nio();
    public void realmSet$nio(double value);
    public double realmGet$nok();
    public void realmSet$nok(double value);
    public double realmGet$npr();
    public void realmSet$npr(double value);
    public double realmGet$nzd();
    public void realmSet$nzd(double value);
    public double realmGet$omr();
    public void realmSet$omr(double value);
    public double realmGet$pab();
    public void realmSet$pab(double value);
    public double realmGet$pen();
    public void realmSet$pen(double value);
    public double realmGet$pgk();
    public void realmSet$pgk(double value);
    public double realmGet$php();
    public void realmSet$php(double value);
    public double realmGet$pkr();
    public void realmSet$pkr(double value);
    public double realmGet$pln();
    public void realmSet$pln(double value);
    public double realmGet$pyg();
    public void realmSet$pyg(double value);
    public double realmGet$qar();
    public void realmSet$qar(double value);
    public double realmGet$ron();
    public void realmSet$ron(double value);
    /**
     * The interface puts no range on the value a setter takes, so negative numbers and values that
     * are not finite are not rejected here. Any check that a figure is positive or finite has to
     * happen in the calling code.
     */
    public double realmGet$rsd();
    public void realmSet$rsd(double value);
    public double realmGet$rub();
    public void realmSet$rub(double value);
    public double realmGet$rwf();
    public void realmSet$rwf(double value);
    public double realmGet$sar();
    public void realmSet$sar(double value);
    public double realmGet$sbd();
    public void realmSet$sbd(double value);
    public double realmGet$scr();
    public void realmSet$scr(double value);
    public double realmGet$sdg();
    public void realmSet$sdg(double value);
    public double realmGet$sek();
    public void realmSet$sek(double value);
    public double realmGet$sgd();
    public void realmSet$sgd(double value);
    public double realmGet$shp();
    public void realmSet$shp(double value);
    public double realmGet$sll();
    public void realmSet$sll(double value);
    public double realmGet$sos();
    public void realmSet$sos(double value);
    public double realmGet$srd();
    public void realmSet$srd(double value);
    /**
     * Adding a property means adding both methods here together with the field in the model class.
     * A stored column with no matching field, or the reverse, changes the schema and needs a
     * migration for databases that already exist.
     */
    public double realmGet$std();
    public void realmSet$std(double value);
    public double realmGet$svc();
    public void realmSet$svc(double value);
    public double realmGet$syp();
    public void realmSet$syp(double value);
    public double realmGet$szl();
    public void realmSet$szl(double value);
    public double realmGet$thb();
    public void realmSet$thb(double value);
    public double realmGet$tjs();
    public void realmSet$tjs(double value);
    public double realmGet$tmt();
    public void realmSet$tmt(double value);
    public double realmGet$tnd();
    public void realmSet$tnd(double value);
    public double realmGet$top();
    public void realmSet$top(double value);
    public double realmGet$ttd();
    public void realmSet$ttd(double value);
    public double realmGet$twd();
    public void realmSet$twd(double value);
    public double realmGet$tzs();
    public void realmSet$tzs(double value);
    public double realmGet$uah();
    public void realmSet$uah(double value);
    public double realmGet$ugx();
    public void realmSet$ugx(double value);
    /**
     * Each setter changes one column only. To update many of these values together, make all the
     * setter calls inside one write transaction, which commits them together or not at all.
     */
    public double realmGet$usd();
    public void realmSet$usd(double value);
    public double realmGet$uyu();
    public void realmSet$uyu(double value);
    public double realmGet$uzs();
    public void realmSet$uzs(double value);
    public double realmGet$vef();
    public void realmSet$vef(double value);
    public double realmGet$vnd();
    public void realmSet$vnd(double value);
    public double realmGet$vuv();
    public void realmSet$vuv(double value);
    public double realmGet$wst();
    public void realmSet$wst(double value);
    public double realmGet$xaf();
    public void realmSet$xaf(double value);
    /**
     * Listeners registered on this object or on query results that include it are notified once
     * the surrounding write transaction commits, not at the moment a setter is called.
     */
    public double realmGet$xag();
    public void realmSet$xag(double value);
    public double realmGet$xau();
    public void realmSet$xau(double value);
    public double realmGet$xcd();
    public void realmSet$xcd(double value);
    public double realmGet$xdr();
    public void realmSet$xdr(double value);
    public double realmGet$xof();
    public void realmSet$xof(double value);
    public double realmGet$xpf();
    public void realmSet$xpf(double value);
    public double realmGet$yer();
    public void realmSet$yer(double value);
    public double realmGet$zar();
    public void realmSet$zar(double value);
    /**
     * Queries filter and sort on these columns by the name after the dollar sign, passed as a
     * string such as "usd". A rename therefore breaks such string-based queries at run time, not
     * at compile time.
     */
    public double realmGet$zmk();
    public void realmSet$zmk(double value);
    public double realmGet$zmw();
    public void realmSet$zmw(double value);
    /**
     * zwl closes the list; counting btc, the interface declares 167 getter and setter pairs, one
     * per stored double column.
     */
    public double realmGet$zwl();
    public void realmSet$zwl(double value);
}
