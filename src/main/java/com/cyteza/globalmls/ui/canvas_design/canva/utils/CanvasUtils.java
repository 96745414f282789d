/*
 * Builds a preset Canvas layout from an integer code. Each switch case from 1 to 8 configures new
 * SimpleElem objects through chained setters, giving them positions, sizes, colors, centering,
 * bold text and icons. It then stores them into one Canvas together with its scale value, width,
 * height and orientation. Each case fills only the slots its layout uses, and the rest keep the
 * empty SimpleElem from the Canvas constructor. Cases 1 and 2, and cases 4 and 5, differ only in
 * band colors. Any other code skips the switch and returns a default Canvas with no bands, width
 * and height 0 and scale 1.0.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import com.cyteza.globalmls.R;

public class CanvasUtils {

    /**
     * Every call creates a new Canvas and new elements, so a caller can change the result without
     * affecting later calls.
     */
    public static Canvas getCanvasType(int canvasType) {
        Canvas soChange = new Canvas();
        // Two band holders are needed because cases 3, 4, 5, 6 and 8 append a second band; cases
        // 1, 2 and 7 use only background1.
        SimpleElem background1 = new SimpleElem();
        SimpleElem background2 = new SimpleElem();
        SimpleElem phone = new SimpleElem();
        SimpleElem qr = new SimpleElem();
        SimpleElem imagesPhone = new SimpleElem();
        SimpleElem imagesRoV = new SimpleElem();
        SimpleElem imagesAMPI = new SimpleElem();
        SimpleElem offering = new SimpleElem();
        SimpleElem nameCompany = new SimpleElem();
        SimpleElem logoCompany = new SimpleElem();

        // Each case ends with break, so no case falls into the next; codes outside 1 to 8 match no
        // case.
        switch (canvasType) {
            case 1: {

                // Scale 0.5 matches height 1 over width 2, which are set further down; every case
                // keeps this ratio, e.g. 2 over 1 gives 2.0 in cases 3 to 5.
                soChange.setCanvas(0.5f);
                soChange.setOrientation(false); //horizontal
                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(0)
                        .setWidth(100)
                        .setHeight(14)
                        .setColor("019380");
                // Band from y 0 to 14 across the full width 100; the phone text, phone image and
                // RoV images built next all sit at y 2 with height 10, inside this band.
                soChange.setBackgroundList(background1);

                /*********** Telefono ***********/
                phone.setxPosition(9)
                        .setyPosition(2)
                        .setWidth(37.5f)
                        .setHeight(10)
                        .setColor("FFFFFF");
                // Phone text spans x 9 to 46.5, which leaves room for the phone image at x 3 to 8;
                // it goes in the plain phone slot, so phoneAndIcon stays empty in this layout.
                soChange.setPhone(phone);


                /*********** QR ***********/
                qr.setxPosition(56)
                        .setyPosition(16)
                        .setWidth(44)
                        .setHeight(84);
                // The QR takes the column after x 56: 56 plus width 44 reaches 100, and y 16 plus
                // height 84 reaches 100, starting just past the band that ends at 14.
                soChange.setQr(qr);

                /*********** Imagen del Telefono ***********/
                imagesPhone.setxPosition(3)
                        .setyPosition(2)
                        .setWidth(5)
                        .setHeight(10);
                soChange.setImagesPhone(imagesPhone);
                /*********** RoV Images ***********/
                imagesRoV.setxPosition(56)
                        .setyPosition(2)
                        .setWidth(41)
                        .setHeight(10);
                // RoV images span x 56 to 97 inside the band, in line with the QR column that
                // starts at the same x.
                soChange.setImagesRoV(imagesRoV);

                /*********** AMPI Images CENTENR ***********/
                imagesAMPI.setxPosition(3)
                        .setyPosition(78)
                        .setWidth(50)
                        .setHeight(20)
                        .setCenter(true)
                        .setIconType(R.drawable.ampi_canvas);

                // Column items all use x 3 and width 50, ending at 53 before the QR column at 56;
                // by y they are logo 20 to 40, company name 50 to 58, offering 60 to 72 and AMPI
                // 78 to 98.
                soChange.setImagesAMPI(imagesAMPI);

                /*********** Offering ***********/
                offering.setColor("000000")
                        .setxPosition(3)
                        .setyPosition(60)
                        .setWidth(50)
                        .setHeight(12)
                        .setBold(true)
                        .setCenter(true);
                soChange.setOffering(offering);

                /*********** Name Company ***********/
                nameCompany.setColor("000000")
                        .setxPosition(3)
                        .setyPosition(50)
                        .setWidth(50)
                        .setHeight(8)
                        .setHide(false)
                        .setCenter(true);
                // Cases 3 to 8 leave nameCompany untouched, so only cases 1 and 2 give that slot a
                // position and a shown state.
                soChange.setNameCompany(nameCompany);

                /*********** Logo Company ***********/
                logoCompany.setxPosition(3)
                        .setyPosition(20)
                        .setWidth(50)
                        .setHeight(20)
                        .setCenter(true);

                soChange.setWidth(2);
                soChange.setHeight(1);

                soChange.setLogoCompany(logoCompany);
                break;
            }

            // Same as case 1 in every position, size, flag and icon; only the band color differs,
            // 000000 instead of 019380.
            case 2:
                /**
                 * Rectangulo color negro
                 */
            {

                soChange.setCanvas(0.5f);
                soChange.setOrientation(false); //horizontal
                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(0)
                        .setWidth(100)
                        .setHeight(14)
                        .setColor("000000");
                // Band keeps case 1's geometry, y 0 to 14 across width 100, and the phone text
                // placed in it keeps color FFFFFF.
                soChange.setBackgroundList(background1);

                /*********** Telefono ***********/
                phone.setxPosition(9)
                        .setyPosition(2)
                        .setWidth(37.5f)
                        .setHeight(10)
                        .setColor("FFFFFF");
                soChange.setPhone(phone);


                /*********** QR ***********/
                qr.setxPosition(56)
                        .setyPosition(16)
                        .setWidth(44)
                        .setHeight(84);
                soChange.setQr(qr);

                /*********** Imagen del Telefono ***********/
                imagesPhone.setxPosition(3)
                        .setyPosition(2)
                        .setWidth(5)
                        .setHeight(10);
                soChange.setImagesPhone(imagesPhone);
                /*********** RoV Images ***********/
                imagesRoV.setxPosition(56)
                        .setyPosition(2)
                        .setWidth(41)
                        .setHeight(10);
                soChange.setImagesRoV(imagesRoV);

                /*********** AMPI Images CENTENR ***********/
                imagesAMPI.setxPosition(3)
                        .setyPosition(78)
                        .setWidth(50)
                        .setHeight(20)
                        .setCenter(true)
                        .setIconType(R.drawable.ampi_canvas);

                soChange.setImagesAMPI(imagesAMPI);

                /*********** Offering ***********/
                offering.setColor("000000")
                        .setxPosition(3)
                        .setyPosition(60)
                        .setWidth(50)
                        .setHeight(12)
                        .setBold(true)
                        .setCenter(true);
                soChange.setOffering(offering);

                /*********** Name Company ***********/
                nameCompany.setColor("000000")
                        .setxPosition(3)
                        .setyPosition(50)
                        .setWidth(50)
                        .setHeight(8)
                        .setHide(false)
                        .setCenter(true);
                // Values from here to the end of this case repeat case 1 exactly, so a change to
                // either layout has to be copied to keep the two matching.
                soChange.setNameCompany(nameCompany);

                /*********** Logo Company ***********/
                logoCompany.setxPosition(3)
                        .setyPosition(20)
                        .setWidth(50)
                        .setHeight(20)
                        .setCenter(true);

                soChange.setWidth(2);
                soChange.setHeight(1);

                soChange.setLogoCompany(logoCompany);
                break;
            }

            case 3: {

                // 1 by 2 layout: scale 2.0 equals height 2 over width 1, and cases 3 to 5 are the
                // only ones that set orientation true.
                soChange.setCanvas(2.0f);
                soChange.setOrientation(true); //vertical
                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(0)
                        .setWidth(100)
                        .setHeight(15)
                        .setColor("ff0000");
                // Band from y 0 to 15; it holds the offering at y 2 to 7 and the phone at y 8.3 to
                // 13.3, both colored FFFFFF.
                soChange.setBackgroundList(background1);

                /*********** Background 2***********/
                background2.setxPosition(0).
                        setyPosition(90.5f)
                        .setWidth(100)
                        .setHeight(10.5f)
                        .setColor("000000");
                // Second band starts at y 90.5 with height 10.5; appended after the first, so
                // getBackground(1) returns it, and it holds the RoV images at y 92.2 to 98.5.
                soChange.setBackgroundList(background2);

                /*********** Offering ***********/
                offering.setColor("FFFFFF")
                        .setxPosition(6)
                        .setyPosition(2)
                        .setWidth(88)
                        .setHeight(5)
                        .setBold(true)
                        .setCenter(true);
                // Offering is centered bold text spanning x 6 to 94 within the first band.
                soChange.setOffering(offering);

                /*********** Telefono ***********/
                phone.setxPosition(6)
                        .setyPosition(8.3f)
                        .setWidth(88)
                        .setHeight(5)
                        .setBold(true)
                        .setCenter(true)
                        .setIconType(R.drawable.ic_phone).setColor("FFFFFF")
                        .setIconColor("FFFFFF");
                // The phone element carries the ic_phone drawable and an icon color and is stored
                // in phoneAndIcon, not phone, so the phone slot keeps its empty default and
                // imagesPhone is never set here.
                soChange.setPhoneAndIcon(phone);

                /*********** Logo ***********/
                logoCompany.setxPosition(5)
                        .setyPosition(16.5f)
                        .setWidth(90)
                        .setHeight(9.5f)
                        .setCenter(true);
                // Logo at y 16.5 to 26 starts just past the 15-high band and spans x 5 to 95, like
                // the QR and AMPI entries after it.
                soChange.setLogoCompany(logoCompany);

                /*********** Qr ***********/
                qr.setxPosition(5)
                        .setyPosition(28.5f)
                        .setWidth(90)
                        .setHeight(45);
                // QR box is 90 by 45 at y 28.5 to 73.5.
                soChange.setQr(qr);

                /*********** AMPI Images CENTENR ***********/
                imagesAMPI.setxPosition(5)
                        .setyPosition(75.5f)
                        .setWidth(90)
                        .setHeight(13.1f)
                        .setCenter(true)
                        .setIconType(R.drawable.ampi_canvas);

                // AMPI images at y 75.5 to 88.6 end before the second band at 90.5.
                soChange.setImagesAMPI(imagesAMPI);

                /*********** RoV Images ***********/
                imagesRoV.setxPosition(5)
                        .setyPosition(92.2f)
                        .setWidth(90)
                        .setHeight(6.3f);

                soChange.setWidth(1);
                soChange.setHeight(2);

                soChange.setImagesRoV(imagesRoV);

            }
            break;

            case 4: {

                // Swaps case 3's bands: the 16-high band now starts at y 85 and a 10-high band
                // sits at y 0, with the content reordered to match.
                soChange.setCanvas(2.0f);
                soChange.setOrientation(true); //vertical
                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(85)
                        .setWidth(100)
                        .setHeight(16)
                        .setColor("ff0000");
                // Appended first, so index 0 holds the y 85 band here, whereas in case 3 index 0
                // is the y 0 band.
                soChange.setBackgroundList(background1);

                /*********** Background 2***********/
                background2.setxPosition(0).
                        setyPosition(0)
                        .setWidth(100)
                        .setHeight(10)
                        .setColor("000000");
                // Band y 0 to 10 holds the RoV images at y 2 to 8, set at the end of this case.
                soChange.setBackgroundList(background2);

                /*********** offering ***********/
                offering.setColor("FFFFFF")
                        .setxPosition(5)
                        .setyPosition(87)
                        .setWidth(88)
                        .setHeight(5)
                        .setBold(true)
                        .setCenter(true);
                // Offering moves into the y 85 band at y 87 to 92 and starts at x 5, while the
                // phone starts at x 6; both are 88 wide.
                soChange.setOffering(offering);

                /*********** Telefono ***********/
                phone.setxPosition(6)
                        .setyPosition(93)
                        .setWidth(88)
                        .setHeight(5)
                        .setBold(true)
                        .setCenter(true)
                        .setIconType(R.drawable.ic_phone).setColor("FFFFFF")
                        .setIconColor("FFFFFF");
                // As in case 3, the phone with its icon goes into phoneAndIcon and occupies y 93
                // to 98 in the y 85 band.
                soChange.setPhoneAndIcon(phone);

                /*********** Logo ***********/
                logoCompany.setxPosition(5)
                        .setyPosition(11.5f)
                        .setWidth(90)
                        .setHeight(11.5f)
                        .setCenter(true);
                // Logo y 11.5 to 23 starts just past the band that ends at 10.
                soChange.setLogoCompany(logoCompany);

                /*********** Qr ***********/
                qr.setxPosition(5)
                        .setyPosition(25)
                        .setWidth(90)
                        .setHeight(43);
                // QR y 25 to 68, two units shorter than case 3's height of 45.
                soChange.setQr(qr);

                /*********** AMPI Images CENTENR ***********/
                imagesAMPI.setxPosition(5)
                        .setyPosition(70)
                        .setWidth(90)
                        .setHeight(13)
                        .setCenter(true)
                        .setIconType(R.drawable.ampi_canvas);

                // AMPI y 70 to 83 ends before the band at 85.
                soChange.setImagesAMPI(imagesAMPI);

                /*********** RoV Images ***********/
                imagesRoV.setxPosition(5)
                        .setyPosition(2)
                        .setWidth(90)
                        .setHeight(6);

                soChange.setWidth(1);
                soChange.setHeight(2);

                soChange.setImagesRoV(imagesRoV);

            }
            break;

            // Identical to case 4 except the band colors: the y 85 band becomes 000000 and the y 0
            // band 019380.
            case 5: {

                soChange.setCanvas(2.0f);
                soChange.setOrientation(true); //vertical
                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(85)
                        .setWidth(100)
                        .setHeight(16)
                        .setColor("000000");
                soChange.setBackgroundList(background1);

                /*********** Background 2***********/
                background2.setxPosition(0).
                        setyPosition(0)
                        .setWidth(100)
                        .setHeight(10)
                        .setColor("019380");
                // Band geometry and every element after this repeat case 4, so the same index
                // order applies: index 0 is the y 85 band and index 1 the y 0 band.
                soChange.setBackgroundList(background2);

                /*********** offering ***********/
                offering.setColor("FFFFFF")
                        .setxPosition(5)
                        .setyPosition(87)
                        .setWidth(88)
                        .setHeight(5)
                        .setBold(true)
                        .setCenter(true);
                soChange.setOffering(offering);

                /*********** Telefono ***********/
                phone.setxPosition(6)
                        .setyPosition(93)
                        .setWidth(88)
                        .setHeight(5)
                        .setBold(true)
                        .setCenter(true)
                        .setIconType(R.drawable.ic_phone).setColor("FFFFFF")
                        .setIconColor("FFFFFF");
                soChange.setPhoneAndIcon(phone);

                /*********** Logo ***********/
                logoCompany.setxPosition(5)
                        .setyPosition(11.5f)
                        .setWidth(90)
                        .setHeight(11.5f)
                        .setCenter(true);
                soChange.setLogoCompany(logoCompany);

                /*********** Qr ***********/
                qr.setxPosition(5)
                        .setyPosition(25)
                        .setWidth(90)
                        .setHeight(43);
                soChange.setQr(qr);

                /*********** AMPI Images CENTENR ***********/
                imagesAMPI.setxPosition(5)
                        .setyPosition(70)
                        .setWidth(90)
                        .setHeight(13)
                        .setCenter(true)
                        .setIconType(R.drawable.ampi_canvas);

                soChange.setImagesAMPI(imagesAMPI);

                /*********** RoV Images ***********/
                imagesRoV.setxPosition(5)
                        .setyPosition(2)
                        .setWidth(90)
                        .setHeight(6);

                soChange.setWidth(1);
                soChange.setHeight(2);

                soChange.setImagesRoV(imagesRoV);
            }
            break;

            case 6: {

                // Square 1 by 1 layout, so the scale is 1.0.
                soChange.setCanvas(1.0f);
                soChange.setOrientation(false); //Horizontal

                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(0)
                        .setWidth(100)
                        .setHeight(11)
                        .setColor("019380");
                // Band y 0 to 11 holds the offering and the phone side by side at y 1 to 10.
                soChange.setBackgroundList(background1);


                /*********** Background 2***********/
                background2.setxPosition(0).
                        setyPosition(89)
                        .setWidth(100)
                        .setHeight(12)
                        .setColor("019380");
                // Band from y 89 with height 12 holds the RoV images at y 90 to 98.
                soChange.setBackgroundList(background2);

                /*********** offering ***********/
                offering.setColor("FFFFFF")
                        .setxPosition(5)
                        .setyPosition(1)
                        .setWidth(41)
                        .setHeight(9)
                        .setBold(true);

                // Offering spans x 5 to 46 and is not centered, unlike in every other case.
                soChange.setOffering(offering);

                /*********** Telefono ***********/
                phone.setxPosition(51.3f)
                        .setyPosition(1)
                        .setWidth(43.7f)
                        .setHeight(9)
                        .setBold(true)
                        .setColor("FFFFFF");

                // Phone spans x 51.3 to 95, a 5-unit margin matching the offering's. It has no
                // icon and uses the plain phone slot, and this layout sets no logo, AMPI, company
                // name or phone image.
                soChange.setPhone(phone);

                /**
                 * QR
                 */
                qr.setxPosition(13)
                        .setyPosition(13)
                        .setWidth(74)
                        .setHeight(75);

                // QR spans x 13 to 87 and y 13 to 88, between the two bands.
                soChange.setQr(qr);

                /*********** RoV Images CENTENR ***********/
                imagesRoV.setxPosition(13)
                        .setyPosition(90)
                        .setWidth(74)
                        .setHeight(8)
                        .setCenter(true);

                soChange.setWidth(1);
                soChange.setHeight(1);

                // RoV images share the QR's x span of 13 to 87.
                soChange.setImagesRoV(imagesRoV);

            }
            break;

            case 7: {

                // 2 by 2 layout, scale 1.0 since height 2 over width 2 is 1.
                soChange.setCanvas(1.0f);
                soChange.setOrientation(false); //Horizontal

                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(0)
                        .setWidth(42.5f)
                        .setHeight(100)
                        .setColor("019380");
                // A single panel from x 0 to 42.5 over the full height 100; AMPI, offering, phone
                // and RoV images sit inside it, while QR and logo fill the column from x 44.5.
                soChange.setBackgroundList(background1);


                /*********** AMPI Images ***********/
                imagesAMPI.setxPosition(5)
                        .setyPosition(7.5f)
                        .setWidth(32.5f)
                        .setHeight(36.25f)
                        .setIconType(R.drawable.logo_ampi_white);

                // AMPI uses the logo_ampi_white drawable instead of ampi_canvas, is not centered,
                // and spans x 5 to 37.5, leaving 5 units on each side within the panel.
                soChange.setImagesAMPI(imagesAMPI);

                /*********** Offering Company ***********/
                offering.setColor("FFFFFF")
                        .setxPosition(2)
                        .setyPosition(50)
                        .setWidth(40.5f)
                        .setHeight(5.5f)
                        .setBold(true)
                        .setCenter(true);
                // Offering x 2 to 42.5 ends exactly at the panel edge and covers y 50 to 55.5.
                soChange.setOffering(offering);

                /*********** Phone Company ***********/
                phone.setxPosition(2)
                        .setyPosition(70)
                        .setWidth(40.5f)
                        .setHeight(5.5f)
                        .setBold(true)
                        .setColor("FFFFFF")
                        .setCenter(true);
                // Phone shares the offering's x span and sits at y 70 to 75.5; it has no icon, so
                // the plain phone slot is used.
                soChange.setPhone(phone);

                /*********** QR Company ***********/
                qr.setxPosition(44.5f)
                        .setyPosition(30)
                        .setWidth(53.5f)
                        .setHeight(53.5f);
                // QR is square, 53.5 by 53.5, from x 44.5 to 98 and y 30 to 83.5.
                soChange.setQr(qr);

                /*********** RoV Images CENTENR ***********/
                imagesRoV.setxPosition(2)
                        .setyPosition(92)
                        .setWidth(38)
                        .setHeight(5.75f)
                        .setCenter(true);
                // RoV images x 2 to 40 at y 92 to 97.75, the far end of the panel.
                soChange.setImagesRoV(imagesRoV);

                /*********** Logo Company ***********/
                logoCompany.setxPosition(44.5f)
                        .setyPosition(10)
                        .setWidth(53.5f)
                        .setHeight(15)
                        .setCenter(true);

                soChange.setWidth(2);
                soChange.setHeight(2);

                // Logo y 10 to 25 in the same column as the QR, which starts at y 30.
                soChange.setLogoCompany(logoCompany);
            }
            break;

            case 8: {

                // Same as case 7 apart from a second full-width band and a moved RoV images box.
                soChange.setCanvas(1.0f);
                soChange.setOrientation(false); //Horizontal

                /*********** Background ***********/
                background1.setxPosition(0).
                        setyPosition(0)
                        .setWidth(42.5f)
                        .setHeight(100)
                        .setColor("019380");
                soChange.setBackgroundList(background1);

                /*********** Background 2***********/
                background2.setxPosition(0).
                        setyPosition(90)
                        .setWidth(100)
                        .setHeight(11)
                        .setColor("019380");
                // Band from y 90 with height 11 across width 100; it is appended after the panel,
                // so it is index 1 and overlaps the panel where x is below 42.5.
                soChange.setBackgroundList(background2);

                /*********** AMPI Images ***********/
                imagesAMPI.setxPosition(5)
                        .setyPosition(7.5f)
                        .setWidth(32.5f)
                        .setHeight(36.25f)
                        .setIconType(R.drawable.logo_ampi_white);

                soChange.setImagesAMPI(imagesAMPI);

                /*********** Offering Company ***********/
                offering.setColor("FFFFFF")
                        .setxPosition(2)
                        .setyPosition(50)
                        .setWidth(40.5f)
                        .setHeight(5.5f)
                        .setBold(true)
                        .setCenter(true);

                soChange.setOffering(offering);

                /*********** Phone Company ***********/
                phone.setxPosition(2)
                        .setyPosition(70)
                        .setWidth(40.5f)
                        .setHeight(5.5f)
                        .setBold(true)
                        .setColor("FFFFFF")
                        .setCenter(true);
                soChange.setPhone(phone);

                /*********** QR Company ***********/
                qr.setxPosition(44.5f)
                        .setyPosition(30)
                        .setWidth(53.5f)
                        .setHeight(53.5f);
                soChange.setQr(qr);

                /*********** RoV Images CENTENR ***********/
                imagesRoV.setxPosition(42.5f)
                        .setyPosition(91.5f)
                        .setWidth(53.5f)
                        .setHeight(7f)
                        .setCenter(true);
                // RoV images move into the new band at x 42.5 to 96 and y 91.5 to 98.5, past the
                // panel instead of inside it.
                soChange.setImagesRoV(imagesRoV);

                /*********** Logo Company ***********/
                logoCompany.setxPosition(44.5f)
                        .setyPosition(10)
                        .setWidth(53.5f)
                        .setHeight(15)
                        .setCenter(true);

                soChange.setWidth(2);
                soChange.setHeight(2);

                soChange.setLogoCompany(logoCompany);

            }
            break;

        }

        // Returned even when no case matched; then every slot holds the default from the Canvas
        // constructor.
        return soChange;
    }

}
